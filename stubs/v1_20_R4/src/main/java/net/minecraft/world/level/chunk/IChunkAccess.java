// Stand-in for the server's class net.minecraft.world.level.chunk.IChunkAccess: a chunk's block entities by position.
package net.minecraft.world.level.chunk;

import java.util.HashMap;
import java.util.Map;

public class IChunkAccess {
    public final Map<Long, Object> k = new HashMap<>();
}
