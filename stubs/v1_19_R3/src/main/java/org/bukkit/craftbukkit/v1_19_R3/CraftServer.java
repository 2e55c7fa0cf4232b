// Stand-in for the server's class org.bukkit.craftbukkit.v1_19_R3.CraftServer.
package org.bukkit.craftbukkit.v1_19_R3;

import org.bukkit.Server;

public class CraftServer extends Server {
    public CraftServer() {
        super("1.19.4");
        addWorld(new CraftWorld("world"));
    }
}
