// Stand-in for the server's class.
package net.minecraft.world.entity.animal.axolotl;

import net.minecraft.world.entity.animal.EntityAnimal;

public class Axolotl extends EntityAnimal {
}
