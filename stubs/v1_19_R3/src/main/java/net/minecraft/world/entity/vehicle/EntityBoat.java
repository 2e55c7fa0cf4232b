// Stand-in for the server's class net.minecraft.world.entity.vehicle.EntityBoat.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.Entity;

public class EntityBoat extends Entity {
    public double maxSpeed = 0.4;
}
