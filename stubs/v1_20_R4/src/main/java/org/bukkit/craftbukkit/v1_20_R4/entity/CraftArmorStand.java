// Stand-in for the server's class org.bukkit.craftbukkit.v1_20_R4.entity.CraftArmorStand.
package org.bukkit.craftbukkit.v1_20_R4.entity;

import net.minecraft.world.entity.decoration.EntityArmorStand;

import org.bukkit.entity.ArmorStand;

public class CraftArmorStand extends CraftLivingEntity implements ArmorStand {
    public CraftArmorStand(EntityArmorStand entity) {
        super(entity);
    }
}
