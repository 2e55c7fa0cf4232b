// Stand-in for the server's class EntitySheep.
package net.minecraft.world.entity.animal;

public class EntitySheep extends EntityAnimal {
}
