// Stand-in for the server's class net.minecraft.world.entity.ai.goal.PathfinderGoalPanic.
package net.minecraft.world.entity.ai.goal;

public class PathfinderGoalPanic extends PathfinderGoal {
}
