// Stand-in for the server's class org.bukkit.World: chunks, spawn limits and its entities.
package org.bukkit;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Entity;
import org.bukkit.entity.SpawnCategory;

public abstract class World {
    private final String name;
    private final Map<Long, Chunk> chunks = new HashMap<>();
    private final Map<SpawnCategory, Integer> spawnLimits = new EnumMap<>(SpawnCategory.class);

    protected World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract List<Entity> getEntities();

    public abstract <T extends Entity> T spawn(Location location, Class<T> clazz);

    // One server tick of this world's entities.
    public abstract void tick();

    protected Chunk createChunk(int x, int z) {
        return new Chunk(this, x, z);
    }

    public Chunk getChunkAt(int x, int z) {
        // Returns the chunk unloaded, whereas the server's getChunkAt loads it.
        return chunks.computeIfAbsent(((long) x << 32) ^ (z & 0xffffffffL), key -> createChunk(x, z));
    }

    public Chunk getChunkAt(Location location) {
        return getChunkAt(location.getBlockX() >> 4, location.getBlockZ() >> 4);
    }

    public void setSpawnLimit(SpawnCategory category, int limit) {
        spawnLimits.put(category, limit);
    }

    public int getSpawnLimit(SpawnCategory category) {
        // Gives -1 for an unset category; the server falls back to its default.
        return spawnLimits.getOrDefault(category, -1);
    }

    public void setMonsterSpawnLimit(int limit) {
        setSpawnLimit(SpawnCategory.MONSTER, limit);
    }

    public void setAnimalSpawnLimit(int limit) {
        setSpawnLimit(SpawnCategory.ANIMAL, limit);
    }

    public void setWaterAnimalSpawnLimit(int limit) {
        setSpawnLimit(SpawnCategory.WATER_ANIMAL, limit);
    }

    public void setAmbientSpawnLimit(int limit) {
        setSpawnLimit(SpawnCategory.AMBIENT, limit);
    }
}
