// Stand-in for the server's class PathfinderGoalWrapped.
package net.minecraft.world.entity.ai.goal;

public class PathfinderGoalWrapped {
    private final int priority;
    private final PathfinderGoal goal;
    private boolean running;

    public PathfinderGoalWrapped(int priority, PathfinderGoal goal) {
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
        if (running && !goal.b()) {
            running = false;
        } else if (!running && goal.a()) {
            running = true;
        }
        if (running) {
            goal.e();
        }
    }
}
