// Stand-in for the server's class net.minecraft.world.entity.ai.goal.PathfinderGoalTempt.
package net.minecraft.world.entity.ai.goal;

public class PathfinderGoalTempt extends PathfinderGoal {
}
