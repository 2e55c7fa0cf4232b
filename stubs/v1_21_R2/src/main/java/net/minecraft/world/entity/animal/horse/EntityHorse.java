// Stand-in for the server's class net.minecraft.world.entity.animal.horse.EntityHorse.
package net.minecraft.world.entity.animal.horse;

public class EntityHorse extends net.minecraft.world.entity.animal.EntityAnimal {
}
