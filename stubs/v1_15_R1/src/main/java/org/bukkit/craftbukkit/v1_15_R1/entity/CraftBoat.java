// Stand-in for the server's class org.bukkit.craftbukkit.v1_15_R1.entity.CraftBoat.
package org.bukkit.craftbukkit.v1_15_R1.entity;

import net.minecraft.server.v1_15_R1.EntityBoat;

import org.bukkit.entity.Boat;

public class CraftBoat extends CraftVehicle implements Boat {
    public EntityBoat getHandle() {
        return (EntityBoat) entity;
    }
}
