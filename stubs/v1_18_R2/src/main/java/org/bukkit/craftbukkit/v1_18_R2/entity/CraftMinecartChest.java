// Stand-in for the server's class CraftMinecartChest.
package org.bukkit.craftbukkit.v1_18_R2.entity;

import net.minecraft.world.entity.vehicle.EntityMinecartContainer;

import org.bukkit.entity.StorageMinecart;

public class CraftMinecartChest extends CraftMinecart implements StorageMinecart {
    public EntityMinecartContainer getHandle() {
        return (EntityMinecartContainer) entity;
    }
}
