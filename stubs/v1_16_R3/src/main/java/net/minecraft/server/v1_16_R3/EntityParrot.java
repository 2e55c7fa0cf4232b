// Stand-in for the server's class EntityParrot.
package net.minecraft.server.v1_16_R3;

public class EntityParrot extends EntityAnimal {
}
