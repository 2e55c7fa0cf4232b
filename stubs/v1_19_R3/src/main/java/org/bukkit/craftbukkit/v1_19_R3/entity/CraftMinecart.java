// Stand-in for the server's class org.bukkit.craftbukkit.v1_19_R3.entity.CraftMinecart.
package org.bukkit.craftbukkit.v1_19_R3.entity;

import net.minecraft.world.entity.vehicle.EntityMinecartAbstract;

import org.bukkit.entity.Minecart;

public class CraftMinecart extends CraftVehicle implements Minecart {
    @Override
    public EntityMinecartAbstract getHandle() {
        return (EntityMinecartAbstract) entity;
    }
}
