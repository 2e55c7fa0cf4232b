// Stand-in for the server's class org.bukkit.craftbukkit.v1_20_R4.entity.CraftMinecart.
package org.bukkit.craftbukkit.v1_20_R4.entity;

import net.minecraft.world.entity.Entity;

import org.bukkit.entity.Minecart;

public class CraftMinecart extends CraftEntity implements Minecart {
    public CraftMinecart(Entity entity) {
        super(entity);
    }
}
