// Stand-in for the server's class EntityChicken.
package net.minecraft.server.v1_16_R3;

public class EntityChicken extends EntityAnimal {
}
