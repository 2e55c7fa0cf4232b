// Stand-in for the server's class CraftCreature.
package org.bukkit.craftbukkit.v1_18_R2.entity;

import net.minecraft.world.entity.EntityCreature;

import org.bukkit.entity.Creature;

public class CraftCreature extends CraftLivingEntity implements Creature {
    public EntityCreature getHandle() {
        return (EntityCreature) entity;
    }
}
