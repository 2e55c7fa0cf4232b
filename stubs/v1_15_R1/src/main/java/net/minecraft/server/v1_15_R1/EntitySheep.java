// Stand-in for the server's class net.minecraft.server.v1_15_R1.EntitySheep.
package net.minecraft.server.v1_15_R1;

public class EntitySheep extends EntityAnimal {
}
