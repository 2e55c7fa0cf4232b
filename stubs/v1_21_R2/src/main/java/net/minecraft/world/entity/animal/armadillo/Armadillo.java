// Stand-in for the server's class.
package net.minecraft.world.entity.animal.armadillo;

import net.minecraft.world.entity.animal.EntityAnimal;

public class Armadillo extends EntityAnimal {
}
