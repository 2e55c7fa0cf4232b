// Stand-in for the server's class net.minecraft.server.v1_16_R3.EntityHorse.
package net.minecraft.server.v1_16_R3;

public class EntityHorse extends EntityAnimal {
}
