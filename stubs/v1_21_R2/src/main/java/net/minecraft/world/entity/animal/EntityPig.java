// Stand-in for the server's class net.minecraft.world.entity.animal.EntityPig.
package net.minecraft.world.entity.animal;

public class EntityPig extends EntityAnimal {
}
