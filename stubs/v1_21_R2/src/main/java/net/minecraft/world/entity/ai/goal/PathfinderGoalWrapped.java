// Stand-in for the server's class.
package net.minecraft.world.entity.ai.goal;

public class PathfinderGoalWrapped {
    private final int priority;
    private final PathfinderGoal goal;
    private boolean running;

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

    void tick() {
        running = running ? goal.c() : goal.b();
        if (running) {
            goal.a();
        }
    }
}
