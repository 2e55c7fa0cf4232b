// Stand-in for the server's class.
package net.minecraft.world.entity.animal.axolotl;

public class Axolotl extends net.minecraft.world.entity.animal.EntityAnimal {
}
