// Stand-in for the server's class.
package net.minecraft.world.entity.animal.sniffer;

public class Sniffer extends net.minecraft.world.entity.animal.EntityAnimal {
}
