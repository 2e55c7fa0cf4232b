// Stand-in for the server's class net.minecraft.world.entity.monster.hoglin.EntityHoglin.
package net.minecraft.world.entity.monster.hoglin;

public class EntityHoglin extends net.minecraft.world.entity.animal.EntityAnimal {
}
