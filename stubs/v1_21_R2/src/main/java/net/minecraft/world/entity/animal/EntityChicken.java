// Stand-in for the server's class net.minecraft.world.entity.animal.EntityChicken.
package net.minecraft.world.entity.animal;

public class EntityChicken extends EntityAnimal {
}
