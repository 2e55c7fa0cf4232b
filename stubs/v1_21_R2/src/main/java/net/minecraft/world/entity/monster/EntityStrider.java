// Stand-in for the server's class.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.animal.EntityAnimal;

public class EntityStrider extends EntityAnimal {
}
