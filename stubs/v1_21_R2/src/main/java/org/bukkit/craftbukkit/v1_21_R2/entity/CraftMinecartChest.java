// Stand-in for the server's class org.bukkit.craftbukkit.v1_21_R2.entity.CraftMinecartChest.
package org.bukkit.craftbukkit.v1_21_R2.entity;

import net.minecraft.world.entity.vehicle.EntityMinecartContainer;

public class CraftMinecartChest extends CraftMinecart implements org.bukkit.entity.StorageMinecart {
    @Override
    public EntityMinecartContainer getHandle() {
        return (EntityMinecartContainer) entity;
    }
}
