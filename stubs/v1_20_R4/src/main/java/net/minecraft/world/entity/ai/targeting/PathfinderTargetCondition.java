// Stand-in for the server's class net.minecraft.world.entity.ai.targeting.PathfinderTargetCondition.
package net.minecraft.world.entity.ai.targeting;

import net.minecraft.world.entity.Entity;

public class PathfinderTargetCondition {
    private double range;

    public static PathfinderTargetCondition b() {
        return new PathfinderTargetCondition();
    }

    public PathfinderTargetCondition a(double range) {
        this.range = range;
        return this;
    }

    public PathfinderTargetCondition d() {
        return this;
    }

    public boolean a(Entity source, Entity target) {
        // Only distance is tested, and a range of 0 matches only the same spot; the game treats 0
        // as no limit and checks more.
        return source.distanceSquared(target) <= range * range;
    }
}
