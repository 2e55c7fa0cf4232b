// Stand-in for the server's class org.bukkit.craftbukkit.v1_15_R1.entity.CraftMinecart.
package org.bukkit.craftbukkit.v1_15_R1.entity;

import net.minecraft.server.v1_15_R1.EntityMinecartAbstract;

import org.bukkit.entity.Minecart;

public class CraftMinecart extends CraftVehicle implements Minecart {
    public EntityMinecartAbstract getHandle() {
        return (EntityMinecartAbstract) entity;
    }
}
