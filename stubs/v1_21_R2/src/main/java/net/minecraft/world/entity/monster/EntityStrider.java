// Stand-in for the server's class net.minecraft.world.entity.monster.EntityStrider.
package net.minecraft.world.entity.monster;

public class EntityStrider extends net.minecraft.world.entity.animal.EntityAnimal {
}
