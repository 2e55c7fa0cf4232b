// Stand-in for the server's class CraftLivingEntity.
package org.bukkit.craftbukkit.v1_18_R2.entity;

import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.EntityLiving;

import org.bukkit.entity.LivingEntity;

public abstract class CraftLivingEntity extends CraftEntity implements LivingEntity {
    public CraftLivingEntity(EntityLiving entity) {
        super(entity);
    }

    public EntityLiving getHandle() {
        return (EntityLiving) entity;
    }

    public boolean isCollidable() {
        return getHandle().collides;
    }

    public boolean hasAI() {
        return getHandle() instanceof EntityCreature;
    }
}
