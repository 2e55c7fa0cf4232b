// Stand-in for the server's class net.minecraft.server.v1_15_R1.PathfinderGoalWrapped.
package net.minecraft.server.v1_15_R1;

public class PathfinderGoalWrapped {
    private final int priority;
    private final PathfinderGoal goal;
    boolean running;

    public PathfinderGoalWrapped(int priority, PathfinderGoal goal) {
        this.priority = priority;
        this.goal = goal;
    }

    public int h() {
        return priority;
    }

    public PathfinderGoal j() {
        return goal;
    }

    void tick() {
        // Never calls the goal's start or stop hooks, unlike the server.
        running = running ? goal.b() : goal.a();
        if (running) {
            goal.e();
        }
    }
}
