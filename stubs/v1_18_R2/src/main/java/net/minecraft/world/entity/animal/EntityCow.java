// Stand-in for the server's class EntityCow.
package net.minecraft.world.entity.animal;

public class EntityCow extends EntityAnimal {
}
