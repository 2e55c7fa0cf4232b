// Stand-in for the server's class org.bukkit.craftbukkit.v1_20_R4.entity.CraftCow.
package org.bukkit.craftbukkit.v1_20_R4.entity;

import net.minecraft.world.entity.EntityCreature;

import org.bukkit.entity.Cow;

public class CraftCow extends CraftCreature implements Cow {
    public CraftCow(EntityCreature entity) {
        super(entity);
    }
}
