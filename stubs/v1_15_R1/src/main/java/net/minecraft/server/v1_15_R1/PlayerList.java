// Stand-in for the server's class net.minecraft.server.v1_15_R1.PlayerList.
package net.minecraft.server.v1_15_R1;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Server;

public class PlayerList {
    public final List<EntityPlayer> players = new CopyOnWriteArrayList<>();
    private final Server server;

    public PlayerList(Server server) {
        this.server = server;
    }

    public int getViewDistance() {
        return server.viewDistance;
    }
}
