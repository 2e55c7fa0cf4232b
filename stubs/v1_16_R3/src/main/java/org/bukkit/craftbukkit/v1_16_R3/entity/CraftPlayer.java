// Stand-in for the server's class org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import org.bukkit.entity.Player;

public class CraftPlayer extends CraftLivingEntity implements Player {
}
