// Stand-in for the server's class DefaultRandomPos.
package net.minecraft.world.entity.ai.util;

import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.phys.Vec3D;

public class DefaultRandomPos {
    public static Vec3D a(EntityCreature mob, int horizontal, int vertical, Vec3D away) {
        Vec3D pos = mob.getPositionVector();
        // Not random: exactly horizontal blocks straight away, at the same height.
        double angle = Math.atan2(pos.d - away.d, pos.b - away.b);
        return new Vec3D(pos.b + Math.cos(angle) * horizontal, pos.c, pos.d + Math.sin(angle) * horizontal);
    }
}
