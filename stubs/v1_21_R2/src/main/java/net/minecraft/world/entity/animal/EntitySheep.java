// Stand-in for the server's class net.minecraft.world.entity.animal.EntitySheep.
package net.minecraft.world.entity.animal;

public class EntitySheep extends EntityAnimal {
}
