// Stand-in for the server's class.
package net.minecraft.server.level;

import net.minecraft.server.network.PlayerConnection;
import net.minecraft.world.entity.player.EntityHuman;

public class EntityPlayer extends EntityHuman {
    public final PlayerConnection f_2 = new PlayerConnection(this);
}
