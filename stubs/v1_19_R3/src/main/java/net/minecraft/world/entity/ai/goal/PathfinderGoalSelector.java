// Stand-in for the server's class net.minecraft.world.entity.ai.goal.PathfinderGoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

public class PathfinderGoalSelector {
    private final List<PathfinderGoalWrapped> goals = new ArrayList<>();

    public void a(int priority, PathfinderGoal goal) {
        goals.add(new PathfinderGoalWrapped(priority, goal));
    }

    public List<PathfinderGoalWrapped> b() {
        return goals;
    }

    /**
     * Ignores priority and flags in this stub, unlike the game, where goals sharing a flag compete
     * by priority.
     */
    public void tick() {
        for (var wrapped : new ArrayList<>(goals)) {
            PathfinderGoal goal = wrapped.goal();
            goal.running = goal.running ? goal.b() : goal.a();
            if (goal.running) {
                goal.e();
            }
        }
    }

    public record PathfinderGoalWrapped(int priority, PathfinderGoal goal) {
        public int i() {
            return priority;
        }

        public PathfinderGoal k() {
            return goal;
        }
    }
}
