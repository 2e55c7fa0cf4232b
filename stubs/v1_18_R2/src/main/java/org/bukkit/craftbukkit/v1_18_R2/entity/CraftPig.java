// Stand-in for the server's class CraftPig.
package org.bukkit.craftbukkit.v1_18_R2.entity;

import net.minecraft.world.entity.animal.EntityPig;

import org.bukkit.entity.Pig;

public class CraftPig extends CraftCreature implements Pig {
    public CraftPig(EntityPig entity) {
        super(entity);
    }
}
