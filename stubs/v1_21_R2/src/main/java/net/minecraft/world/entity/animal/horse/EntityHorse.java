// Stand-in for the server's class.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.animal.EntityAnimal;

public class EntityHorse extends EntityAnimal {
}
