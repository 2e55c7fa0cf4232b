// Stand-in for the server's class net.minecraft.world.entity.monster.piglin.EntityPiglin.
package net.minecraft.world.entity.monster.piglin;

public class EntityPiglin extends net.minecraft.world.entity.EntityCreature {
}
