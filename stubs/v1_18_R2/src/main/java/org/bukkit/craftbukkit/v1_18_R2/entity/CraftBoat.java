// Stand-in for the server's class CraftBoat.
package org.bukkit.craftbukkit.v1_18_R2.entity;

import net.minecraft.world.entity.vehicle.EntityBoat;

import org.bukkit.entity.Boat;

public class CraftBoat extends CraftVehicle implements Boat {
    public EntityBoat getHandle() {
        return (EntityBoat) entity;
    }
}
