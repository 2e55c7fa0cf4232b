// Stand-in for the server's class DefaultRandomPos.
package net.minecraft.world.entity.ai.util;

import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.phys.Vec3D;

public class DefaultRandomPos {
    /**
     * Not random in this stub: it always goes straight away, at the full horizontal distance.
     */
    public static Vec3D a(EntityCreature mob, int horizontal, int vertical, Vec3D from) {
        double dx = mob.dc() - from.b, dz = mob.di() - from.d, length = Math.sqrt(dx * dx + dz * dz);
        if (length == 0) {
            return null;
        }
        return new Vec3D(mob.dc() + dx / length * horizontal, mob.de(), mob.di() + dz / length * horizontal);
    }
}
