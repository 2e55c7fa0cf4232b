// Stand-in for the server's class CraftBoat.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import net.minecraft.server.v1_16_R3.EntityBoat;

import org.bukkit.entity.Boat;

public class CraftBoat extends CraftVehicle implements Boat {
    @Override
    public EntityBoat getHandle() {
        return (EntityBoat) super.getHandle();
    }
}
