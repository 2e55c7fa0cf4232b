// Stand-in for the server's class net.minecraft.world.entity.animal.EntityOcelot.
package net.minecraft.world.entity.animal;

public class EntityOcelot extends EntityAnimal {
}
