// Stand-in for the server's class CraftLivingEntity.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import net.minecraft.server.v1_16_R3.EntityCreature;
import net.minecraft.server.v1_16_R3.EntityLiving;

import org.bukkit.entity.LivingEntity;

public abstract class CraftLivingEntity extends CraftEntity implements LivingEntity {
    @Override
    public EntityLiving getHandle() {
        return (EntityLiving) super.getHandle();
    }

    @Override
    public boolean isCollidable() {
        return getHandle().collides;
    }

    @Override
    public boolean hasAI() {
        // The server reads any mob's NoAI flag instead.
        return getHandle() instanceof EntityCreature creature && creature.aware;
    }
}
