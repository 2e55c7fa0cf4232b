// Stand-in for the server's class EntityChicken.
package net.minecraft.world.entity.animal;

public class EntityChicken extends EntityAnimal {
}
