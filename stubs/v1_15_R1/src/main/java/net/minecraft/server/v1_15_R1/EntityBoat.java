// Stand-in for the server's class net.minecraft.server.v1_15_R1.EntityBoat.
package net.minecraft.server.v1_15_R1;

public class EntityBoat extends Entity {
    public double maxSpeed = 0.4;
}
