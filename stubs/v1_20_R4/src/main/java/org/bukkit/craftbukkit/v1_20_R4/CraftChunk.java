// Stand-in for the server's class org.bukkit.craftbukkit.v1_20_R4.CraftChunk.
package org.bukkit.craftbukkit.v1_20_R4;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.chunk.status.ChunkStatus;

import org.bukkit.Chunk;
import org.bukkit.World;

public class CraftChunk extends Chunk {
    private final IChunkAccess chunk = new IChunkAccess();

    public CraftChunk(World world, int x, int z) {
        super(world, x, z);
    }

    /**
     * The status is ignored and one empty object is always returned; the game fetches the chunk at
     * that status.
     */
    public IChunkAccess getHandle(ChunkStatus status) {
        return chunk;
    }

    public static class IChunkAccess {
        public final Map<Long, Object> k = new HashMap<>();
    }
}
