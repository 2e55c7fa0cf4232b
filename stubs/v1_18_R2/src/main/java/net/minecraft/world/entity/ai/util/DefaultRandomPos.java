// Stand-in for the server's class DefaultRandomPos.
package net.minecraft.world.entity.ai.util;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.phys.Vec3D;

public class DefaultRandomPos {
    public static Vec3D a(EntityCreature mob, int horizontal, int vertical, Vec3D from) {
        double dx = mob.dc() - from.b, dz = mob.di() - from.d, length = Math.sqrt(dx * dx + dz * dz);
        if (length == 0) {
            return null;
        }
        ThreadLocalRandom random = ThreadLocalRandom.current();
        double distance = random.nextInt(1, horizontal + 1);
        return new Vec3D(mob.dc() + dx / length * distance, mob.de() + random.nextInt(-vertical, vertical + 1), mob.di() + dz / length * distance);
    }
}
