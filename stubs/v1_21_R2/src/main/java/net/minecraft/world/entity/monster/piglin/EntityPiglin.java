// Stand-in for the server's class.
package net.minecraft.world.entity.monster.piglin;

public class EntityPiglin extends net.minecraft.world.entity.EntityCreature {
}
