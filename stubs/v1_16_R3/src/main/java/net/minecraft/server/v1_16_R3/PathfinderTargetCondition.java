// Stand-in for the server's class PathfinderTargetCondition.
package net.minecraft.server.v1_16_R3;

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

    public boolean a(EntityLiving seeker, EntityLiving target) {
        // Range 0 passes only zero distance; the server skips the distance check then.
        return seeker != target && target.isAlive() && seeker.h(target) <= range * range;
    }
}
