// Stand-in for the server's class net.minecraft.world.entity.player.EntityHuman.
package net.minecraft.world.entity.player;

public class EntityHuman extends net.minecraft.world.entity.EntityLiving {
}
