// Stand-in for the server's class CraftPlayer.
package org.bukkit.craftbukkit.v1_18_R2.entity;

import net.minecraft.world.entity.player.EntityHuman;

import org.bukkit.entity.Player;

public class CraftPlayer extends CraftLivingEntity implements Player {
    public CraftPlayer(EntityHuman entity) {
        super(entity);
    }
}
