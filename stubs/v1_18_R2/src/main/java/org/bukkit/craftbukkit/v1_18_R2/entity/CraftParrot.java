// Stand-in for the server's class CraftParrot.
package org.bukkit.craftbukkit.v1_18_R2.entity;

import net.minecraft.world.entity.animal.EntityParrot;

import org.bukkit.entity.Parrot;

public class CraftParrot extends CraftCreature implements Parrot {
    public CraftParrot(EntityParrot entity) {
        super(entity);
    }
}
