// Stand-in for the server's class net.minecraft.server.level.EntityPlayer.
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;

/**
 * Extends Entity directly here; the server's player extends EntityHuman.
 */
public class EntityPlayer extends Entity {
    public final PlayerConnection c = new PlayerConnection();

    public EntityPlayer(WorldServer level) {
        super(level);
    }

    public class PlayerConnection {
        public int latency;
        public boolean disconnected;

        public EntityPlayer o() {
            return EntityPlayer.this;
        }

        public int k() {
            return latency;
        }

        public boolean isDisconnected() {
            return disconnected;
        }
    }
}
