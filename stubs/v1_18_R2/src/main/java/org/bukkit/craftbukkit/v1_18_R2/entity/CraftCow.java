// Stand-in for the server's class CraftCow.
package org.bukkit.craftbukkit.v1_18_R2.entity;

import net.minecraft.world.entity.animal.EntityCow;

import org.bukkit.entity.Cow;

public class CraftCow extends CraftCreature implements Cow {
    public CraftCow(EntityCow entity) {
        super(entity);
    }
}
