// Stand-in for the server's class net.minecraft.world.entity.ai.goal.PathfinderGoalTempt: the game's own goal, which never starts here.
package net.minecraft.world.entity.ai.goal;

public class PathfinderGoalTempt extends PathfinderGoal {
    @Override
    public boolean a() {
        return false;
    }
}
