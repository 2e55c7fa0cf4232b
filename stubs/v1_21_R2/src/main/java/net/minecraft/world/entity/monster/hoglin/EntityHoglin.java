// Stand-in for the server's class.
package net.minecraft.world.entity.monster.hoglin;

import net.minecraft.world.entity.animal.EntityAnimal;

public class EntityHoglin extends EntityAnimal {
}
