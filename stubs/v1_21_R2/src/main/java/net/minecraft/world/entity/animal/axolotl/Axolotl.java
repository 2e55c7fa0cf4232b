// Stand-in for the server's class net.minecraft.world.entity.animal.axolotl.Axolotl.
package net.minecraft.world.entity.animal.axolotl;

public class Axolotl extends net.minecraft.world.entity.animal.EntityAnimal {
}
