// Stand-in for the server's class net.minecraft.world.phys.AxisAlignedBB: a cube around a point.
package net.minecraft.world.phys;

public class AxisAlignedBB {
    private final Vec3D center;
    private final double radius;

    public AxisAlignedBB(Vec3D center, double radius) {
        this.center = center;
        this.radius = radius;
    }

    public AxisAlignedBB g(double n) {
        return new AxisAlignedBB(center, radius + n);
    }

    public boolean intersects(AxisAlignedBB other) {
        double reach = radius + other.radius;
        return Math.abs(center.c - other.center.c) < reach && Math.abs(center.d - other.center.d) < reach
                && Math.abs(center.e - other.center.e) < reach;
    }
}
