// Stand-in for the server's class.
package net.minecraft.world.entity.animal.camel;

import net.minecraft.world.entity.animal.EntityAnimal;

public class Camel extends EntityAnimal {
}
