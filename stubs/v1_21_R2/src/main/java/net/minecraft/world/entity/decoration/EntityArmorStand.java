// Stand-in for the server's class net.minecraft.world.entity.decoration.EntityArmorStand.
package net.minecraft.world.entity.decoration;

public class EntityArmorStand extends net.minecraft.world.entity.EntityLiving {
}
