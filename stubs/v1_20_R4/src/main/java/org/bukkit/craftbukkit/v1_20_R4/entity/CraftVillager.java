// Stand-in for the server's class org.bukkit.craftbukkit.v1_20_R4.entity.CraftVillager.
package org.bukkit.craftbukkit.v1_20_R4.entity;

import net.minecraft.world.entity.EntityCreature;

import org.bukkit.entity.Villager;

public class CraftVillager extends CraftCreature implements Villager {
    public CraftVillager(EntityCreature entity) {
        super(entity);
    }
}
