// Stand-in for the server's class net.minecraft.world.entity.vehicle.EntityMinecartAbstract.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.Entity;

public class EntityMinecartAbstract extends Entity {
    public double maxSpeed = 0.4;
}
