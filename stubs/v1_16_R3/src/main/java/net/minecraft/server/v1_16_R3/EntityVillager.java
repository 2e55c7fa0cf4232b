// Stand-in for the server's class EntityVillager.
package net.minecraft.server.v1_16_R3;

public class EntityVillager extends EntityCreature {
}
