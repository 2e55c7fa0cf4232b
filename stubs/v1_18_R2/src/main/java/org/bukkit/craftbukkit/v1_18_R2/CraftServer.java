// Stand-in for the server's class CraftServer.
package org.bukkit.craftbukkit.v1_18_R2;

import org.bukkit.Server;

public class CraftServer extends Server {
    public CraftServer() {
        super("1.18.2");
        addWorld(new CraftWorld("world"));
    }
}
