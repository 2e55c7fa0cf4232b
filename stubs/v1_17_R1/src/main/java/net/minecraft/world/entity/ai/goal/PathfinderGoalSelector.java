// Stand-in for the server's class PathfinderGoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashSet;
import java.util.Set;

public class PathfinderGoalSelector {
    private final Set<PathfinderGoalWrapped> goals = new LinkedHashSet<>();

    public void a(int priority, PathfinderGoal goal) {
        goals.add(new PathfinderGoalWrapped(priority, goal));
    }

    public Set<PathfinderGoalWrapped> c() {
        return goals;
    }

    public void tick() {
        // Ignores priorities and flags; never calls start or stop.
        goals.forEach(wrapped -> wrapped.running = (wrapped.running && wrapped.j().b()) || wrapped.j().a());
        goals.stream().filter(wrapped -> wrapped.running).forEach(wrapped -> wrapped.j().e());
    }
}
