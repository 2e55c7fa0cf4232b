// Stand-in for the server's class net.minecraft.world.entity.ai.goal.PathfinderGoalWrapped: a goal and its priority.
package net.minecraft.world.entity.ai.goal;

public record PathfinderGoalWrapped(int i, PathfinderGoal k) {
}
