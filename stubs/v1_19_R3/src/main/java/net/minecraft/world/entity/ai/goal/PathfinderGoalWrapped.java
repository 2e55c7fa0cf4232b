// Stand-in for the server's class net.minecraft.world.entity.ai.goal.PathfinderGoalWrapped.
package net.minecraft.world.entity.ai.goal;

public class PathfinderGoalWrapped {
    private final int priority;
    private final PathfinderGoal goal;
    boolean running;

    PathfinderGoalWrapped(int priority, PathfinderGoal goal) {
        this.priority = priority;
        this.goal = goal;
    }

    public int i() {
        return priority;
    }

    public PathfinderGoal k() {
        return goal;
    }
}
