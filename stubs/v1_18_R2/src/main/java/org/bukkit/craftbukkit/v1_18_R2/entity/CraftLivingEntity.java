// Stand-in for the server's class CraftLivingEntity.
package org.bukkit.craftbukkit.v1_18_R2.entity;

import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.EntityLiving;

import org.bukkit.entity.LivingEntity;

public abstract class CraftLivingEntity extends CraftEntity implements LivingEntity {
    public boolean isCollidable() {
        return ((EntityLiving) entity).collides;
    }

    /**
     * Checks only the kind of entity in this stub; the server also checks the mob's no-AI flag.
     */
    public boolean hasAI() {
        return entity instanceof EntityCreature;
    }
}
