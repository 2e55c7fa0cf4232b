// Stand-in for the server's class CraftLivingEntity.
package org.bukkit.craftbukkit.v1_17_R1.entity;

import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.EntityLiving;

import org.bukkit.entity.LivingEntity;

public class CraftLivingEntity extends CraftEntity implements LivingEntity {
    @Override
    public boolean isCollidable() {
        return ((EntityLiving) entity).collides;
    }

    @Override
    public boolean hasAI() {
        // The server reads the mob's NoAI flag instead.
        return entity instanceof EntityCreature;
    }
}
