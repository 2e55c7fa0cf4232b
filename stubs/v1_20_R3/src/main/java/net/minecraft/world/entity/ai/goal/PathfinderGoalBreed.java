// Stand-in for the server's class net.minecraft.world.entity.ai.goal.PathfinderGoalBreed: the game's own goal, which never starts here.
package net.minecraft.world.entity.ai.goal;

public class PathfinderGoalBreed extends PathfinderGoal {
    @Override
    public boolean a() {
        return false;
    }
}
