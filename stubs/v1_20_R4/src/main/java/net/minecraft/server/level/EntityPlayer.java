// Stand-in for the server's class net.minecraft.server.level.EntityPlayer.
package net.minecraft.server.level;

import net.minecraft.server.network.PlayerConnection;
import net.minecraft.world.entity.Entity;

public class EntityPlayer extends Entity {
    public final PlayerConnection c = new PlayerConnection(this);

    public EntityPlayer(WorldServer level) {
        super(level);
    }
}
