// Stand-in for the server's class.
package net.minecraft.world.entity.ai.goal;

public class PathfinderGoalBreed extends PathfinderGoal {
}
