// Stand-in for the server's class CraftSheep.
package org.bukkit.craftbukkit.v1_18_R2.entity;

import net.minecraft.world.entity.animal.EntitySheep;

import org.bukkit.entity.Sheep;

public class CraftSheep extends CraftCreature implements Sheep {
    public CraftSheep(EntitySheep entity) {
        super(entity);
    }
}
