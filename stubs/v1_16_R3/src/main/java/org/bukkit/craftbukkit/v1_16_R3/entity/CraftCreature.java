// Stand-in for the server's class CraftCreature.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import net.minecraft.server.v1_16_R3.EntityCreature;

import org.bukkit.entity.Creature;

/**
 * Skips the server's CraftMob superclass.
 */
public abstract class CraftCreature extends CraftLivingEntity implements Creature {
    @Override
    public EntityCreature getHandle() {
        return (EntityCreature) super.getHandle();
    }
}
