// Stand-in for the server's class.
package net.minecraft.world.entity.animal.horse;

public class EntityHorse extends net.minecraft.world.entity.animal.EntityAnimal {
}
