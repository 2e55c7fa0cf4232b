// Stand-in for the server's class CraftVillager.
package org.bukkit.craftbukkit.v1_18_R2.entity;

import net.minecraft.world.entity.npc.EntityVillager;

import org.bukkit.entity.Villager;

public class CraftVillager extends CraftCreature implements Villager {
    public CraftVillager(EntityVillager entity) {
        super(entity);
    }
}
