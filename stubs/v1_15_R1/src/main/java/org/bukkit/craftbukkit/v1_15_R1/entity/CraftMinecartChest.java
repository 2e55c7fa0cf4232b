// Stand-in for the server's class org.bukkit.craftbukkit.v1_15_R1.entity.CraftMinecartChest.
package org.bukkit.craftbukkit.v1_15_R1.entity;

import net.minecraft.server.v1_15_R1.EntityMinecartContainer;

import org.bukkit.entity.StorageMinecart;

public class CraftMinecartChest extends CraftMinecart implements StorageMinecart {
    @Override
    public EntityMinecartContainer getHandle() {
        return (EntityMinecartContainer) entity;
    }
}
