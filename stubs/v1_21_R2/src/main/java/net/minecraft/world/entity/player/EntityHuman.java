// Stand-in for the server's class.
package net.minecraft.world.entity.player;

public class EntityHuman extends net.minecraft.world.entity.EntityLiving {
}
