// Stand-in for the server's class org.bukkit.craftbukkit.v1_19_R3.entity.CraftBoat.
package org.bukkit.craftbukkit.v1_19_R3.entity;

import net.minecraft.world.entity.vehicle.EntityBoat;

import org.bukkit.entity.Boat;

public class CraftBoat extends CraftVehicle implements Boat {
    @Override
    public EntityBoat getHandle() {
        return (EntityBoat) entity;
    }
}
