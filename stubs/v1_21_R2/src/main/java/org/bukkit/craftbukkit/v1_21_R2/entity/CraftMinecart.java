// Stand-in for the server's class org.bukkit.craftbukkit.v1_21_R2.entity.CraftMinecart.
package org.bukkit.craftbukkit.v1_21_R2.entity;

import net.minecraft.world.entity.vehicle.EntityMinecartAbstract;

public class CraftMinecart extends CraftVehicle implements org.bukkit.entity.Minecart {
    @Override
    public EntityMinecartAbstract getHandle() {
        return (EntityMinecartAbstract) entity;
    }
}
