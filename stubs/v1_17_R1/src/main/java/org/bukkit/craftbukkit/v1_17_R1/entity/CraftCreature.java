// Stand-in for the server's class CraftCreature.
package org.bukkit.craftbukkit.v1_17_R1.entity;

import net.minecraft.world.entity.EntityCreature;

import org.bukkit.entity.Creature;

/**
 * Skips the server's CraftMob superclass.
 */
public class CraftCreature extends CraftLivingEntity implements Creature {
    @Override
    public EntityCreature getHandle() {
        return (EntityCreature) entity;
    }
}
