// Stand-in for the server's class EntityVillager.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityCreature;

public class EntityVillager extends EntityCreature {
}
