// Stand-in for the server's class org.bukkit.craftbukkit.v1_19_R3.entity.CraftMinecartChest.
package org.bukkit.craftbukkit.v1_19_R3.entity;

import net.minecraft.world.entity.vehicle.EntityMinecartContainer;

import org.bukkit.entity.StorageMinecart;

public class CraftMinecartChest extends CraftMinecart implements StorageMinecart {
    @Override
    public EntityMinecartContainer getHandle() {
        return (EntityMinecartContainer) entity;
    }
}
