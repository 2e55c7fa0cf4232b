// Stand-in for the server's class net.minecraft.world.entity.decoration.EntityArmorStand.
package net.minecraft.world.entity.decoration;

import net.minecraft.server.level.WorldServer;
import net.minecraft.world.entity.Entity;

/**
 * Extends Entity here; the server's extends EntityLiving.
 */
public class EntityArmorStand extends Entity {
    public EntityArmorStand(WorldServer level) {
        super(level);
    }
}
