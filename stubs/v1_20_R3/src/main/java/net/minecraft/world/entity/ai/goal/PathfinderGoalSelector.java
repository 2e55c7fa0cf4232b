// Stand-in for the server's class net.minecraft.world.entity.ai.goal.PathfinderGoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashSet;
import java.util.Set;

public class PathfinderGoalSelector {
    private final Set<PathfinderGoalWrapped> d = new LinkedHashSet<>();

    public void a(int priority, PathfinderGoal goal) {
        d.add(new PathfinderGoalWrapped(priority, goal));
    }

    public Set<PathfinderGoalWrapped> b() {
        return d;
    }

    /**
     * Unlike the game's selector, ignores priorities and flags: every passing goal runs.
     */
    public void tick() {
        for (PathfinderGoalWrapped wrapper : d) {
            PathfinderGoal goal = wrapper.k();
            goal.running = goal.running ? goal.b() : goal.a();
            if (goal.running) goal.e();
        }
    }

    public record PathfinderGoalWrapped(int i, PathfinderGoal k) {
    }
}
