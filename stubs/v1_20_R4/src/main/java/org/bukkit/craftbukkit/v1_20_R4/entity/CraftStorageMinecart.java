// Stand-in for the server's class org.bukkit.craftbukkit.v1_20_R4.entity.CraftStorageMinecart.
package org.bukkit.craftbukkit.v1_20_R4.entity;

import net.minecraft.world.entity.Entity;

import org.bukkit.entity.StorageMinecart;

public class CraftStorageMinecart extends CraftMinecart implements StorageMinecart {
    public CraftStorageMinecart(Entity entity) {
        super(entity);
    }
}
