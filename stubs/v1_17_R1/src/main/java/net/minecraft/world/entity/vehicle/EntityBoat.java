// Stand-in for the server's class EntityBoat.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.Entity;

public class EntityBoat extends Entity {
    public double maxSpeed = 0.4D;
}
