// Stand-in for the server's class.
package net.minecraft.world.entity.animal.armadillo;

public class Armadillo extends net.minecraft.world.entity.animal.EntityAnimal {
}
