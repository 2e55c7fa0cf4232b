// Stand-in for the server's class net.minecraft.world.entity.animal.EntityPanda.
package net.minecraft.world.entity.animal;

public class EntityPanda extends EntityAnimal {
}
