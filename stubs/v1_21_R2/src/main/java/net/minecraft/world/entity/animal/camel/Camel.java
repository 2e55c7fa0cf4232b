// Stand-in for the server's class.
package net.minecraft.world.entity.animal.camel;

public class Camel extends net.minecraft.world.entity.animal.EntityAnimal {
}
