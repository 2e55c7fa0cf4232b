// Stand-in for the server's class CraftServer.
package org.bukkit.craftbukkit.v1_16_R3;

import org.bukkit.Server;

public class CraftServer extends Server {
    public CraftServer() {
        super("1.16.5");
        addWorld(new CraftWorld("world"));
    }
}
