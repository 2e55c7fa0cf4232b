// Stand-in for the server's class CraftMinecartChest.
package org.bukkit.craftbukkit.v1_17_R1.entity;

import net.minecraft.world.entity.vehicle.EntityMinecartContainer;

import org.bukkit.entity.StorageMinecart;

public class CraftMinecartChest extends CraftMinecart implements StorageMinecart {
    @Override
    public EntityMinecartContainer getHandle() {
        return (EntityMinecartContainer) entity;
    }
}
