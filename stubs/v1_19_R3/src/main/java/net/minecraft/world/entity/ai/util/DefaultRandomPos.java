// Stand-in for the server's class net.minecraft.world.entity.ai.util.DefaultRandomPos.
package net.minecraft.world.entity.ai.util;

import java.util.Random;

import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.phys.Vec3D;

public class DefaultRandomPos {
    private static final Random RANDOM = new Random();

    public static Vec3D a(EntityCreature mob, int horizontal, int vertical, Vec3D away) {
        double angle = Math.atan2(mob.dr() - away.e, mob.dl() - away.c) + (RANDOM.nextDouble() - 0.5) * Math.PI;
        double distance = 1 + RANDOM.nextInt(horizontal);
        return new Vec3D(mob.dl() + Math.cos(angle) * distance, mob.dn() + RANDOM.nextInt(2 * vertical + 1) - vertical,
                mob.dr() + Math.sin(angle) * distance);
    }
}
