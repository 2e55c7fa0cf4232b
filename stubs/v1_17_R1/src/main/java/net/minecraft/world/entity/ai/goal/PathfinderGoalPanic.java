// Stand-in for the server's class PathfinderGoalPanic.
package net.minecraft.world.entity.ai.goal;

public class PathfinderGoalPanic extends PathfinderGoal {
}
