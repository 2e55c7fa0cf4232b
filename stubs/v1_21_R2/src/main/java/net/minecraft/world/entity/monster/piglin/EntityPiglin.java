// Stand-in for the server's class.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.EntityCreature;

public class EntityPiglin extends EntityCreature {
}
