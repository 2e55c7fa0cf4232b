// Stand-in for the server's class net.minecraft.world.entity.animal.EntityWolf.
package net.minecraft.world.entity.animal;

public class EntityWolf extends EntityAnimal {
}
