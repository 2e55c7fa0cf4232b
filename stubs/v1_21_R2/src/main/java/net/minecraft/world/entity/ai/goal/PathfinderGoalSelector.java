// Stand-in for the server's class.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class PathfinderGoalSelector {
    private final Set<PathfinderGoalWrapped> goals = new LinkedHashSet<>();

    public Set<PathfinderGoalWrapped> b() {
        return goals;
    }

    public void a(int priority, PathfinderGoal goal) {
        goals.add(new PathfinderGoalWrapped(priority, goal));
    }

    public void tick() {
        new ArrayList<>(goals).forEach(PathfinderGoalWrapped::tick);
    }
}
