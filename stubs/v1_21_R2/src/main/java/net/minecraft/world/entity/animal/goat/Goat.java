// Stand-in for the server's class.
package net.minecraft.world.entity.animal.goat;

import net.minecraft.world.entity.animal.EntityAnimal;

public class Goat extends EntityAnimal {
}
