// Stand-in for the server's class.
package net.minecraft.world.entity.animal.frog;

import net.minecraft.world.entity.animal.EntityAnimal;

public class Frog extends EntityAnimal {
}
