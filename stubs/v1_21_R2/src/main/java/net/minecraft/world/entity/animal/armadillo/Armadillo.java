// Stand-in for the server's class net.minecraft.world.entity.animal.armadillo.Armadillo.
package net.minecraft.world.entity.animal.armadillo;

public class Armadillo extends net.minecraft.world.entity.animal.EntityAnimal {
}
