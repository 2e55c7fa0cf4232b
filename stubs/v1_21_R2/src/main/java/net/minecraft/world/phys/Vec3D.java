// Stand-in for the server's class net.minecraft.world.phys.Vec3D.
package net.minecraft.world.phys;

public class Vec3D {
    public final double d, e, f;

    public Vec3D(double d, double e, double f) {
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
