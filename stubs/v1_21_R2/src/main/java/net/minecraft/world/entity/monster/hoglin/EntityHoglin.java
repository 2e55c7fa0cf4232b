// Stand-in for the server's class.
package net.minecraft.world.entity.monster.hoglin;

public class EntityHoglin extends net.minecraft.world.entity.animal.EntityAnimal {
}
