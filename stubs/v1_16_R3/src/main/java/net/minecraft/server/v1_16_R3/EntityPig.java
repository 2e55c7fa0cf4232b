// Stand-in for the server's class EntityPig.
package net.minecraft.server.v1_16_R3;

public class EntityPig extends EntityAnimal {
}
