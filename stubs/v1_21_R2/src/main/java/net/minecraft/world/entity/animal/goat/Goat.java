// Stand-in for the server's class net.minecraft.world.entity.animal.goat.Goat.
package net.minecraft.world.entity.animal.goat;

public class Goat extends net.minecraft.world.entity.animal.EntityAnimal {
}
