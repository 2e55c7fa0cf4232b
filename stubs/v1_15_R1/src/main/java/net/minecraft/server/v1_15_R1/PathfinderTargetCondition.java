// Stand-in for the server's class net.minecraft.server.v1_15_R1.PathfinderTargetCondition.
package net.minecraft.server.v1_15_R1;

public class PathfinderTargetCondition {
    private double range;

    public PathfinderTargetCondition a(double range) {
        this.range = range;
        return this;
    }

    public PathfinderTargetCondition a() {
        return this;
    }

    public PathfinderTargetCondition b() {
        return this;
    }

    public PathfinderTargetCondition c() {
        return this;
    }

    public PathfinderTargetCondition d() {
        return this;
    }

    /**
     * Checks distance only, so with no range set only an entity at the same spot passes, while the
     * server treats an unset range as unlimited.
     */
    public boolean a(Entity source, Entity target) {
        return source.h(target) <= range * range;
    }
}
