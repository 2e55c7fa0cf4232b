// Stand-in for the server's class CraftMinecart.
package org.bukkit.craftbukkit.v1_18_R2.entity;

import net.minecraft.world.entity.vehicle.EntityMinecartAbstract;

import org.bukkit.entity.Minecart;

public class CraftMinecart extends CraftVehicle implements Minecart {
    public EntityMinecartAbstract getHandle() {
        return (EntityMinecartAbstract) entity;
    }
}
