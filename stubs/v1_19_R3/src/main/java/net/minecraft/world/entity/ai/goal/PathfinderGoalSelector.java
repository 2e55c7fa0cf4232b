// Stand-in for the server's class net.minecraft.world.entity.ai.goal.PathfinderGoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class PathfinderGoalSelector {
    private final Set<PathfinderGoalWrapped> goals = new LinkedHashSet<>();

    public void a(int priority, PathfinderGoal goal) {
        goals.add(new PathfinderGoalWrapped(priority, goal));
    }

    public Set<PathfinderGoalWrapped> b() {
        return goals;
    }

    public void tick() {
        for (PathfinderGoalWrapped wrapped : new ArrayList<>(goals)) {
            wrapped.running = wrapped.running ? wrapped.k().b() : wrapped.k().a();
            if (wrapped.running) {
                wrapped.k().e();
            }
        }
    }
}
