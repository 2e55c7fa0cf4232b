// Stand-in for the server's class CraftBoat.
package org.bukkit.craftbukkit.v1_17_R1.entity;

import net.minecraft.world.entity.vehicle.EntityBoat;

import org.bukkit.entity.Boat;

public class CraftBoat extends CraftVehicle implements Boat {
    @Override
    public EntityBoat getHandle() {
        return (EntityBoat) entity;
    }
}
