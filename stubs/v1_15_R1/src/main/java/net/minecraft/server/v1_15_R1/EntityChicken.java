// Stand-in for the server's class net.minecraft.server.v1_15_R1.EntityChicken.
package net.minecraft.server.v1_15_R1;

public class EntityChicken extends EntityAnimal {
}
