// Stand-in for the server's class net.minecraft.world.entity.animal.EntityCow.
package net.minecraft.world.entity.animal;

public class EntityCow extends EntityAnimal {
}
