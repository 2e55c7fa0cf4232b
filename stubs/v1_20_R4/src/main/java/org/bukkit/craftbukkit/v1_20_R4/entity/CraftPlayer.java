// Stand-in for the server's class org.bukkit.craftbukkit.v1_20_R4.entity.CraftPlayer.
package org.bukkit.craftbukkit.v1_20_R4.entity;

import net.minecraft.server.level.EntityPlayer;

import org.bukkit.entity.Player;

/**
 * The server's CraftPlayer extends CraftHumanEntity, not CraftEntity.
 */
public class CraftPlayer extends CraftEntity implements Player {
    public CraftPlayer(EntityPlayer entity) {
        super(entity);
    }

    @Override
    public EntityPlayer getHandle() {
        return (EntityPlayer) entity;
    }
}
