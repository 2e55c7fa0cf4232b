// Stand-in for the server's class net.minecraft.world.entity.ai.util.DefaultRandomPos.
package net.minecraft.world.entity.ai.util;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.phys.Vec3D;

public class DefaultRandomPos {
    /**
     * Ignores vertical, unlike the game; only the distance is random.
     */
    public static Vec3D a(EntityCreature mob, int horizontal, int vertical, Vec3D away) {
        Vec3D from = mob.dk();
        double dx = from.c - away.c, dz = from.e - away.e, length = Math.sqrt(dx * dx + dz * dz);
        if (length == 0) return null;
        double step = ThreadLocalRandom.current().nextInt(1, horizontal + 1) / length;
        return new Vec3D(from.c + dx * step, from.d, from.e + dz * step);
    }
}
