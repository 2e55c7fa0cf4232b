// Stand-in for the server's class net.minecraft.world.entity.animal.horse.EntityHorse.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.animal.EntityAnimal;

public class EntityHorse extends EntityAnimal {
}
