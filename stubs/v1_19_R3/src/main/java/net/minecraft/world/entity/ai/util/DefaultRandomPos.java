// Stand-in for the server's class net.minecraft.world.entity.ai.util.DefaultRandomPos.
package net.minecraft.world.entity.ai.util;

import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.phys.Vec3D;

public class DefaultRandomPos {
    /**
     * Never null in this stub; the game can fail and return null.
     */
    public static Vec3D a(EntityCreature mob, int horizontal, int vertical, Vec3D away) {
        double angle = Math.atan2(mob.dr() - away.e, mob.dl() - away.c) + Math.random() - 0.5;
        double distance = 1 + Math.random() * horizontal;
        return new Vec3D(mob.dl() + Math.cos(angle) * distance, mob.dn() + (Math.random() * 2 - 1) * vertical,
                mob.dr() + Math.sin(angle) * distance);
    }
}
