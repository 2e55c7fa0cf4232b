// Stand-in for the server's class net.minecraft.world.entity.ai.goal.PathfinderGoalSelector: it ticks its goals.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class PathfinderGoalSelector {
    private final Set<PathfinderGoalWrapped> d = new LinkedHashSet<>();
    private final Set<PathfinderGoalWrapped> running = new HashSet<>();

    public void a(int priority, PathfinderGoal goal) {
        d.add(new PathfinderGoalWrapped(priority, goal));
    }

    public Set<PathfinderGoalWrapped> b() {
        return d;
    }

    public void tick() {
        for (PathfinderGoalWrapped wrapper : new ArrayList<>(d)) {
            if (running.contains(wrapper) ? wrapper.k().b() : wrapper.k().a()) {
                running.add(wrapper);
                wrapper.k().e();
            } else {
                running.remove(wrapper);
            }
        }
    }
}
