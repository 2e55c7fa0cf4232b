// Stand-in for the server's class.
package net.minecraft.world.entity.animal.frog;

public class Frog extends net.minecraft.world.entity.animal.EntityAnimal {
}
