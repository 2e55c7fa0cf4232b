// Stand-in for the server's class net.minecraft.world.entity.ai.util.DefaultRandomPos.
package net.minecraft.world.entity.ai.util;

import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.phys.Vec3D;

public class DefaultRandomPos {
    public static Vec3D a(EntityCreature mob, int horizontal, int vertical, Vec3D away) {
        // Points straight away at h/2 to h blocks (h=10 gives 5 to 10), or null when x and z
        // coincide.
        double dx = mob.dB() - away.d, dz = mob.dH() - away.f, scale = horizontal * (1 + Math.random()) / 2 / Math.hypot(dx, dz);
        return Double.isFinite(scale) ? new Vec3D(mob.dB() + dx * scale, mob.dD(), mob.dH() + dz * scale) : null;
    }
}
