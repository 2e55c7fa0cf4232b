// Stand-in for the server's class CraftMinecart.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import net.minecraft.server.v1_16_R3.EntityMinecartAbstract;

import org.bukkit.entity.Minecart;

public class CraftMinecart extends CraftVehicle implements Minecart {
    @Override
    public EntityMinecartAbstract getHandle() {
        return (EntityMinecartAbstract) super.getHandle();
    }
}
