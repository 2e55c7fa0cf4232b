// Stand-in for the server's class org.bukkit.craftbukkit.v1_19_R3.entity.CraftLivingEntity.
package org.bukkit.craftbukkit.v1_19_R3.entity;

import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.EntityLiving;

import org.bukkit.entity.LivingEntity;

public abstract class CraftLivingEntity extends CraftEntity implements LivingEntity {
    @Override
    public EntityLiving getHandle() {
        return (EntityLiving) entity;
    }

    @Override
    public boolean isCollidable() {
        return getHandle().collides;
    }

    @Override
    public boolean hasAI() {
        return entity instanceof EntityCreature;
    }
}
