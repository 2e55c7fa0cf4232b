// Stand-in for the server's class PathfinderGoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashSet;
import java.util.Set;

public class PathfinderGoalSelector {
    private final Set<PathfinderGoalWrapped> goals = new LinkedHashSet<>();

    public Set<PathfinderGoalWrapped> c() {
        return goals;
    }

    public void a(int priority, PathfinderGoal goal) {
        goals.add(new PathfinderGoalWrapped(priority, goal));
    }

    public void tick() {
        goals.forEach(PathfinderGoalWrapped::tick);
    }
}
