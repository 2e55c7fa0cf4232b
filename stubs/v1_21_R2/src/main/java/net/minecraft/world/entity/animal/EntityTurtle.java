// Stand-in for the server's class net.minecraft.world.entity.animal.EntityTurtle.
package net.minecraft.world.entity.animal;

public class EntityTurtle extends EntityAnimal {
}
