// Stand-in for the server's class net.minecraft.world.entity.animal.frog.Frog.
package net.minecraft.world.entity.animal.frog;

public class Frog extends net.minecraft.world.entity.animal.EntityAnimal {
}
