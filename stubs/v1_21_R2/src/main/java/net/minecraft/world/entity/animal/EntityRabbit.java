// Stand-in for the server's class net.minecraft.world.entity.animal.EntityRabbit.
package net.minecraft.world.entity.animal;

public class EntityRabbit extends EntityAnimal {
}
