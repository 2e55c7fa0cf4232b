// Stand-in for the server's class net.minecraft.server.level.EntityPlayer.
package net.minecraft.server.level;

public class EntityPlayer extends net.minecraft.world.entity.player.EntityHuman {
    public final PlayerConnection f_2 = new PlayerConnection();

    /**
     * Inner class here; the server's connection class stands alone.
     */
    public class PlayerConnection {
        public boolean disconnected;

        public EntityPlayer o() {
            return EntityPlayer.this;
        }

        public boolean isDisconnected() {
            return disconnected;
        }
    }
}
