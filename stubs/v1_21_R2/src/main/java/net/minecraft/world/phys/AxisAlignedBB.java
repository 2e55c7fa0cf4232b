// Stand-in for the server's class.
package net.minecraft.world.phys;

public record AxisAlignedBB(double a, double b, double c, double d, double e, double f) {
    public AxisAlignedBB g(double n) {
        return new AxisAlignedBB(a - n, b - n, c - n, d + n, e + n, f + n);
    }

    public boolean contains(double x, double y, double z) {
        return x >= a && x <= d && y >= b && y <= e && z >= c && z <= f;
    }
}
