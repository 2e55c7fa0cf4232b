// Stand-in for the server's class EntityCow.
package net.minecraft.server.v1_16_R3;

public class EntityCow extends EntityAnimal {
}
