// Stand-in for the server's class EntityHorse.
package net.minecraft.server.v1_16_R3;

public class EntityHorse extends EntityAnimal {
}
