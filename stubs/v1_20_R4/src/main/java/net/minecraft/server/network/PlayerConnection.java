// Stand-in for the server's class net.minecraft.server.network.PlayerConnection.
package net.minecraft.server.network;

import net.minecraft.server.level.EntityPlayer;

public class PlayerConnection {
    private final EntityPlayer player;
    public int latency;
    public boolean disconnected;

    public PlayerConnection(EntityPlayer player) {
        this.player = player;
    }

    public EntityPlayer o() {
        return player;
    }

    public int k() {
        return latency;
    }

    public boolean isDisconnected() {
        return disconnected;
    }
}
