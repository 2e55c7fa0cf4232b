// Stand-in for the server's class org.bukkit.craftbukkit.v1_15_R1.CraftServer.
package org.bukkit.craftbukkit.v1_15_R1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_15_R1.EntityPlayer;

import org.bukkit.Server;

public class CraftServer extends Server {
    private final PlayerList playerList = new PlayerList();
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

    public class PlayerList {
        public final List<EntityPlayer> players = new ArrayList<>();

        public int getViewDistance() {
            return viewDistance;
        }
    }

    public static class MinecraftServer {
        /**
         * Stays at 20 in this stub, while the server updates these averages as ticks run.
         */
        public final double[] recentTps = {20.0, 20.0, 20.0};
    }
}
