// Stand-in for the server's class net.minecraft.world.entity.animal.horse.EntityLlama.
package net.minecraft.world.entity.animal.horse;

public class EntityLlama extends net.minecraft.world.entity.animal.EntityAnimal {
}
