// Stand-in for the server's class EntityBoat.
package net.minecraft.server.v1_16_R3;

public class EntityBoat extends Entity {
    public double maxSpeed = 0.4;
}
