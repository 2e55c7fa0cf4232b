// Stand-in for the server's class CraftServer.
package org.bukkit.craftbukkit.v1_17_R1;

import org.bukkit.Server;

public class CraftServer extends Server {
    public CraftServer() {
        super("1.17.1");
        addWorld(new CraftWorld("world"));
    }
}
