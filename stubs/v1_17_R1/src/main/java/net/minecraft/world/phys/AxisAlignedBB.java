// Stand-in for the server's class AxisAlignedBB.
package net.minecraft.world.phys;

public class AxisAlignedBB {
    private final Vec3D center;
    private final double size;

    public AxisAlignedBB(Vec3D center, double size) {
        this.center = center;
        this.size = size;
    }

    public AxisAlignedBB g(double n) {
        return new AxisAlignedBB(center, size + n);
    }

    public boolean intersects(AxisAlignedBB box) {
        double reach = size + box.size;
        return Math.abs(center.b - box.center.b) <= reach && Math.abs(center.c - box.center.c) <= reach && Math.abs(center.d - box.center.d) <= reach;
    }
}
