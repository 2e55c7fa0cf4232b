// Stand-in for the server's class org.bukkit.craftbukkit.v1_21_R2.entity.CraftBoat.
package org.bukkit.craftbukkit.v1_21_R2.entity;

import net.minecraft.world.entity.vehicle.AbstractBoat;

public class CraftBoat extends CraftVehicle implements org.bukkit.entity.Boat {
    @Override
    public AbstractBoat getHandle() {
        return (AbstractBoat) entity;
    }
}
