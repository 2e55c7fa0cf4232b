// Stand-in for the server's class net.minecraft.world.entity.npc.EntityVillager.
package net.minecraft.world.entity.npc;

public class EntityVillager extends net.minecraft.world.entity.EntityCreature {
}
