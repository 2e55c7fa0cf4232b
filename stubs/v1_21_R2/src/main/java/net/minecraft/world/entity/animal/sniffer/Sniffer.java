// Stand-in for the server's class net.minecraft.world.entity.animal.sniffer.Sniffer.
package net.minecraft.world.entity.animal.sniffer;

public class Sniffer extends net.minecraft.world.entity.animal.EntityAnimal {
}
