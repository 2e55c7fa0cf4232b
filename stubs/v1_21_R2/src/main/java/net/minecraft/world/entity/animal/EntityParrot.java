// Stand-in for the server's class net.minecraft.world.entity.animal.EntityParrot.
package net.minecraft.world.entity.animal;

public class EntityParrot extends EntityAnimal {
}
