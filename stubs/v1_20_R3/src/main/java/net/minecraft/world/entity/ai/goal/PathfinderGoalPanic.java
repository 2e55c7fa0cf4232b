// Stand-in for the server's class net.minecraft.world.entity.ai.goal.PathfinderGoalPanic: the game's own goal, which never starts here.
package net.minecraft.world.entity.ai.goal;

public class PathfinderGoalPanic extends PathfinderGoal {
    @Override
    public boolean a() {
        return false;
    }
}
