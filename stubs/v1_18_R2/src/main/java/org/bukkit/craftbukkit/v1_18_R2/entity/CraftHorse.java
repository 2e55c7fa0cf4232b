// Stand-in for the server's class CraftHorse.
package org.bukkit.craftbukkit.v1_18_R2.entity;

import net.minecraft.world.entity.animal.horse.EntityHorse;

import org.bukkit.entity.Horse;

public class CraftHorse extends CraftCreature implements Horse {
    public CraftHorse(EntityHorse entity) {
        super(entity);
    }
}
