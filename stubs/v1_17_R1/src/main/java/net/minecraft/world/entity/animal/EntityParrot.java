// Stand-in for the server's class EntityParrot.
package net.minecraft.world.entity.animal;

public class EntityParrot extends EntityAnimal {
}
