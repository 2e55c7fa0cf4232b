// Stand-in for the server's class org.bukkit.craftbukkit.v1_20_R4.entity.CraftCreature.
package org.bukkit.craftbukkit.v1_20_R4.entity;

import net.minecraft.world.entity.EntityCreature;

import org.bukkit.entity.Creature;

/**
 * Extends CraftEntity directly here; the server's extends CraftMob.
 */
public class CraftCreature extends CraftEntity implements Creature {
    public CraftCreature(EntityCreature entity) {
        super(entity);
    }

    @Override
    public EntityCreature getHandle() {
        return (EntityCreature) entity;
    }
}
