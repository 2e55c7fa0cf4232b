// Stand-in for the server's class net.minecraft.world.entity.ai.goal.PathfinderGoalBreed.
package net.minecraft.world.entity.ai.goal;

public class PathfinderGoalBreed extends PathfinderGoal {
}
