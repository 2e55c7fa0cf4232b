// Stand-in for the server's class PathfinderGoalWrapped.
package net.minecraft.world.entity.ai.goal;

public class PathfinderGoalWrapped {
    private final int priority;
    private final PathfinderGoal goal;
    boolean running;

    PathfinderGoalWrapped(int priority, PathfinderGoal goal) {
        this.priority = priority;
        this.goal = goal;
    }

    public int h() {
        return priority;
    }

    public PathfinderGoal j() {
        return goal;
    }
}
