// Stand-in for the server's class EntityHuman.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityLiving;

public class EntityHuman extends EntityLiving {
}
