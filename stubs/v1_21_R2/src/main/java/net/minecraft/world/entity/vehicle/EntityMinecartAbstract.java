// Stand-in for the server's class net.minecraft.world.entity.vehicle.EntityMinecartAbstract.
package net.minecraft.world.entity.vehicle;

public class EntityMinecartAbstract extends net.minecraft.world.entity.Entity {
    public double maxSpeed = 0.4D;
}
