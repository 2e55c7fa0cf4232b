// Stand-in for the server's class.
package net.minecraft.world.entity.decoration;

import net.minecraft.world.entity.EntityLiving;

public class EntityArmorStand extends EntityLiving {
}
