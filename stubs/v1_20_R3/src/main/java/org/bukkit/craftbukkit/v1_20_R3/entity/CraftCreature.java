// Stand-in for the server's class org.bukkit.craftbukkit.v1_20_R3.entity.CraftCreature.
package org.bukkit.craftbukkit.v1_20_R3.entity;

import net.minecraft.world.entity.EntityCreature;

import org.bukkit.entity.Creature;

public abstract class CraftCreature extends CraftEntity implements Creature {
    @Override
    public EntityCreature getHandle() {
        return (EntityCreature) entity;
    }
}
