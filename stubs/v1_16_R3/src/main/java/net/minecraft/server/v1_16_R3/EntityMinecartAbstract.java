// Stand-in for the server's class EntityMinecartAbstract.
package net.minecraft.server.v1_16_R3;

public class EntityMinecartAbstract extends Entity {
    public double maxSpeed = 0.4;
}
