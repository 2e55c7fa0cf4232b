// Stand-in for the server's class org.bukkit.craftbukkit.v1_21_R2.CraftServer.
package org.bukkit.craftbukkit.v1_21_R2;

import net.minecraft.server.MinecraftServer;

import org.bukkit.Server;

public class CraftServer extends Server {
    public CraftServer() {
        super("1.21.3");
        // One fixed world replaces the worlds the server loads.
        addWorld(new CraftWorld("world"));
    }

    @Override
    public void tick() {
        MinecraftServer.currentTick++;
        super.tick();
    }
}
