// Stand-in for the server's class.
package net.minecraft.server.network;

import net.minecraft.server.level.EntityPlayer;

public class PlayerConnection {
    private final EntityPlayer player;
    public boolean disconnected;

    public PlayerConnection(EntityPlayer player) {
        this.player = player;
    }

    public EntityPlayer o() {
        return player;
    }

    public boolean isDisconnected() {
        return disconnected;
    }
}
