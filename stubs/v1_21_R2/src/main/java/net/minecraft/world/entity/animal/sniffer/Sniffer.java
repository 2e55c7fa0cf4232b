// Stand-in for the server's class.
package net.minecraft.world.entity.animal.sniffer;

import net.minecraft.world.entity.animal.EntityAnimal;

public class Sniffer extends EntityAnimal {
}
