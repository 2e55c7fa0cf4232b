// Stand-in for the server's class net.minecraft.server.players.PlayerList.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.EntityPlayer;

import org.bukkit.Server;

public class PlayerList {
    public final List<EntityPlayer> l = new ArrayList<>();
    public int simulationDistance = 10;
    private final Server server;

    public PlayerList(Server server) {
        this.server = server;
    }

    public int p() {
        return server.viewDistance;
    }

    public int q() {
        return simulationDistance;
    }

    /**
     * Only stores the number; the game's setter also sends the new distance to players.
     */
    public void a(int viewDistance) {
        server.viewDistance = viewDistance;
    }

    public void b(int simulationDistance) {
        this.simulationDistance = simulationDistance;
    }
}
