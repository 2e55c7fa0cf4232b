// Stand-in for the server's class net.minecraft.world.entity.animal.EntityFox.
package net.minecraft.world.entity.animal;

public class EntityFox extends EntityAnimal {
}
