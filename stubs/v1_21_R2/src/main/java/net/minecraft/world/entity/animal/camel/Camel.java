// Stand-in for the server's class net.minecraft.world.entity.animal.camel.Camel.
package net.minecraft.world.entity.animal.camel;

public class Camel extends net.minecraft.world.entity.animal.EntityAnimal {
}
