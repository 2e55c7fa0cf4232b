// Stand-in for the server's class PathfinderGoalSelector.
package net.minecraft.server.v1_16_R3;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Stream;

public class PathfinderGoalSelector {
    private final Set<PathfinderGoalWrapped> goals = new LinkedHashSet<>();

    public void a(int priority, PathfinderGoal goal) {
        goals.add(new PathfinderGoalWrapped(priority, goal));
    }

    public Stream<PathfinderGoalWrapped> d() {
        return goals.stream().filter(goal -> goal.running);
    }

    public void tick() {
        // Ticks each goal in insertion order without regard to priority, unlike the server.
        goals.forEach(PathfinderGoalWrapped::tick);
    }
}
