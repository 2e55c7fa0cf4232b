// Stand-in for the server's class.
package net.minecraft.world.entity.monster;

public class EntityStrider extends net.minecraft.world.entity.animal.EntityAnimal {
}
