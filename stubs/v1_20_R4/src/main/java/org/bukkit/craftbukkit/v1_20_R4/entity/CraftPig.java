// Stand-in for the server's class org.bukkit.craftbukkit.v1_20_R4.entity.CraftPig.
package org.bukkit.craftbukkit.v1_20_R4.entity;

import net.minecraft.world.entity.EntityCreature;

import org.bukkit.entity.Pig;

public class CraftPig extends CraftCreature implements Pig {
    public CraftPig(EntityCreature entity) {
        super(entity);
    }
}
