// Stand-in for the server's class org.bukkit.craftbukkit.v1_15_R1.CraftServer.
package org.bukkit.craftbukkit.v1_15_R1;

import net.minecraft.server.v1_15_R1.MinecraftServer;
import net.minecraft.server.v1_15_R1.PlayerList;

import org.bukkit.Server;

public class CraftServer extends Server {
    private final PlayerList playerList = new PlayerList(this);
    private final MinecraftServer console = new MinecraftServer();

    public CraftServer() {
        super("1.15.2");
        addWorld(new CraftWorld("world"));
    }

    public PlayerList getHandle() {
        return playerList;
    }

    public MinecraftServer getServer() {
        return console;
    }
}
