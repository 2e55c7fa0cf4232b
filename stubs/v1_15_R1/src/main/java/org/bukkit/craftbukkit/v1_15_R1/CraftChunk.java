// Stand-in for the server's class org.bukkit.craftbukkit.v1_15_R1.CraftChunk.
package org.bukkit.craftbukkit.v1_15_R1;

import net.minecraft.server.v1_15_R1.Chunk;

public class CraftChunk extends org.bukkit.Chunk {
    private final Chunk chunk = new Chunk();

    public CraftChunk(CraftWorld world, int x, int z) {
        super(world, x, z);
    }

    public Chunk getHandle() {
        return chunk;
    }
}
