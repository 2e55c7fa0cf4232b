// Stand-in for the server's class org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer.
package org.bukkit.craftbukkit.v1_15_R1.entity;

import net.minecraft.server.v1_15_R1.EntityPlayer;

import org.bukkit.entity.Player;

/**
 * Skips the server's human and living superclasses.
 */
public class CraftPlayer extends CraftEntity implements Player {
    public EntityPlayer getHandle() {
        return (EntityPlayer) entity;
    }
}
