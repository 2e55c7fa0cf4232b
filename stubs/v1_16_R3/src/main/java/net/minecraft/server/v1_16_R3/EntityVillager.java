// Stand-in for the server's class net.minecraft.server.v1_16_R3.EntityVillager.
package net.minecraft.server.v1_16_R3;

public class EntityVillager extends EntityCreature {
}
