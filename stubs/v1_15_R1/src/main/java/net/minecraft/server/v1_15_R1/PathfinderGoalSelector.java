// Stand-in for the server's class net.minecraft.server.v1_15_R1.PathfinderGoalSelector.
package net.minecraft.server.v1_15_R1;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.stream.Stream;

public class PathfinderGoalSelector {
    private final Set<PathfinderGoalWrapped> d = new LinkedHashSet<>();

    public void a(int priority, PathfinderGoal goal) {
        d.add(new PathfinderGoalWrapped(priority, goal));
    }

    public Stream<PathfinderGoalWrapped> c() {
        return d.stream().filter(pgw -> pgw.running);
    }

    public void doTick() {
        // Ticks each goal independently in insertion order and ignores priority and flags, while
        // the server settles conflicts by priority.
        new ArrayList<>(d).forEach(PathfinderGoalWrapped::tick);
    }
}
