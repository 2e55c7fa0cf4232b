// Stand-in for the server's class net.minecraft.world.entity.animal.EntityBee.
package net.minecraft.world.entity.animal;

public class EntityBee extends EntityAnimal {
}
