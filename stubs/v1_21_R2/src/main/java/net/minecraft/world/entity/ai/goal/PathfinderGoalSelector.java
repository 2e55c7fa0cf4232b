// Stand-in for the server's class net.minecraft.world.entity.ai.goal.PathfinderGoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class PathfinderGoalSelector {
    private final Set<PathfinderGoalWrapped> goals = new LinkedHashSet<>();
    private final Set<PathfinderGoal> running = new HashSet<>();

    public Set<PathfinderGoalWrapped> b() {
        return goals;
    }

    public void a(int priority, PathfinderGoal goal) {
        goals.add(new PathfinderGoalWrapped(priority, goal));
    }

    /**
     * Priority, control flags and start/stop calls are ignored; each goal whose test passes ticks.
     */
    public void tick() {
        for (PathfinderGoalWrapped wrapped : goals) {
            PathfinderGoal goal = wrapped.k();
            if (running.contains(goal) ? goal.c() : goal.b()) {
                running.add(goal);
                goal.a();
            } else {
                running.remove(goal);
            }
        }
    }

    public record PathfinderGoalWrapped(int i, PathfinderGoal k) {
    }
}
