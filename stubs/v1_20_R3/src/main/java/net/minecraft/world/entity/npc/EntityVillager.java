// Stand-in for the server's class net.minecraft.world.entity.npc.EntityVillager.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.EntityCreature;

public class EntityVillager extends EntityCreature {
}
