// Stand-in for the server's class DefaultRandomPos.
package net.minecraft.world.entity.ai.util;

import java.util.Random;

import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.phys.Vec3D;

public class DefaultRandomPos {
    private static final Random RANDOM = new Random();

    public static Vec3D a(EntityCreature mob, int horizontal, int vertical, Vec3D away) {
        Vec3D pos = mob.getPositionVector();
        double angle = Math.atan2(pos.d - away.d, pos.b - away.b);
        double distance = 1 + RANDOM.nextInt(horizontal);
        return new Vec3D(pos.b + Math.cos(angle) * distance, pos.c, pos.d + Math.sin(angle) * distance);
    }
}
