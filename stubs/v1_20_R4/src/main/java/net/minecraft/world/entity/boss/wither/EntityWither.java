// Stand-in for the server's class net.minecraft.world.entity.boss.wither.EntityWither.
package net.minecraft.world.entity.boss.wither;

import net.minecraft.server.level.WorldServer;
import net.minecraft.world.entity.EntityCreature;

/**
 * Skips the server's EntityMonster layer.
 */
public class EntityWither extends EntityCreature {
    public EntityWither(WorldServer level) {
        super(level);
    }
}
