// Stand-in for the server's class org.bukkit.craftbukkit.v1_20_R4.entity.CraftLivingEntity.
package org.bukkit.craftbukkit.v1_20_R4.entity;

import net.minecraft.world.entity.Entity;

import org.bukkit.entity.LivingEntity;

public class CraftLivingEntity extends CraftEntity implements LivingEntity {
    public CraftLivingEntity(Entity entity) {
        super(entity);
    }

    @Override
    public boolean isCollidable() {
        return entity.collides;
    }

    @Override
    public boolean hasAI() {
        return !entity.noAI;
    }
}
