// Stand-in for the server's class net.minecraft.world.entity.ai.util.DefaultRandomPos: a random position away from a point.
package net.minecraft.world.entity.ai.util;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.phys.Vec3D;

public final class DefaultRandomPos {
    private DefaultRandomPos() {
    }

    public static Vec3D a(EntityCreature mob, int horizontal, int vertical, Vec3D away) {
        Vec3D from = mob.dk();
        double dx = from.c - away.c, dz = from.e - away.e, length = Math.sqrt(dx * dx + dz * dz);
        if (length == 0) return null;
        ThreadLocalRandom random = ThreadLocalRandom.current();
        double step = random.nextInt(1, horizontal + 1) / length;
        return new Vec3D(from.c + dx * step, from.d + random.nextInt(-vertical, vertical + 1), from.e + dz * step);
    }
}
