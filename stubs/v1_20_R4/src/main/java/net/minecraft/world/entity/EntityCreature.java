// Stand-in for the server's class net.minecraft.world.entity.EntityCreature.
package net.minecraft.world.entity;

import net.minecraft.server.level.WorldServer;

/**
 * Extends Entity directly here, skipping the server's EntityLiving and EntityInsentient layers.
 */
public class EntityCreature extends Entity {
    public boolean aware = true;
    public boolean invulnerable;

    public EntityCreature(WorldServer level) {
        super(level);
    }

    public boolean gg() {
        return noAI;
    }

    public void t(boolean noAI) {
        this.noAI = noAI;
    }

    public void v(boolean silent) {
        this.silent = silent;
    }

    public void e(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }
}
