// Stand-in for the server's class org.bukkit.craftbukkit.v1_15_R1.CraftChunk.
package org.bukkit.craftbukkit.v1_15_R1;

import java.util.HashMap;
import java.util.Map;

public class CraftChunk extends org.bukkit.Chunk {
    private final Chunk chunk = new Chunk();

    public CraftChunk(CraftWorld world, int x, int z) {
        super(world, x, z);
    }

    public Chunk getHandle() {
        return chunk;
    }

    public static class Chunk {
        /**
         * Keyed by a Long here, while the server keys tile entities by block position.
         */
        public final Map<Long, Object> tileEntities = new HashMap<>();
    }
}
