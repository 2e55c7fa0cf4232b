// Stand-in for the server's class org.bukkit.craftbukkit.v1_20_R4.CraftServer: a 1.20.6 server with one world.
package org.bukkit.craftbukkit.v1_20_R4;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.players.PlayerList;

import org.bukkit.Server;

public class CraftServer extends Server {
    private final MinecraftServer console = new MinecraftServer();
    private final PlayerList playerList = new PlayerList(this);

    public CraftServer() {
        super("1.20.6");
        addWorld(new CraftWorld(this, "world"));
    }

    public PlayerList getHandle() {
        return playerList;
    }

    public MinecraftServer getServer() {
        return console;
    }

    @Override
    public void tick() {
        // The counter moves only when tick() is called, not from a running server loop.
        MinecraftServer.currentTick++;
        super.tick();
    }
}
