// Stand-in for the server's class CraftMinecartChest.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import net.minecraft.server.v1_16_R3.EntityMinecartContainer;

import org.bukkit.entity.StorageMinecart;

public class CraftMinecartChest extends CraftMinecart implements StorageMinecart {
    @Override
    public EntityMinecartContainer getHandle() {
        return (EntityMinecartContainer) super.getHandle();
    }
}
