// Stand-in for the server's class.
package net.minecraft.world.entity.animal;

public class EntityPig extends EntityAnimal {
}
