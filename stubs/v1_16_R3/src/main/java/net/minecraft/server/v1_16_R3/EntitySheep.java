// Stand-in for the server's class EntitySheep.
package net.minecraft.server.v1_16_R3;

public class EntitySheep extends EntityAnimal {
}
