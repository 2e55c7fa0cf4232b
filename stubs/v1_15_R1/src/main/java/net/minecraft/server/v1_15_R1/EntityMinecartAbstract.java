// Stand-in for the server's class net.minecraft.server.v1_15_R1.EntityMinecartAbstract.
package net.minecraft.server.v1_15_R1;

public class EntityMinecartAbstract extends Entity {
    public double maxSpeed = 0.4;
}
