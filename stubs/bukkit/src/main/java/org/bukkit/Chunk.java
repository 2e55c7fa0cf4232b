// Stand-in for the server's class org.bukkit.Chunk: loading it fires the load events.
package org.bukkit;

import java.util.Arrays;

import org.bukkit.entity.Entity;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.event.world.EntitiesLoadEvent;

public class Chunk {
    private final World world;
    private final int x;
    private final int z;
    private boolean loaded;

    public Chunk(World world, int x, int z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public int getX() {
        return x;
    }

    public int getZ() {
        return z;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Mirrors the chunk's loaded flag, though on the server entities can load after the chunk
     * itself.
     */
    public boolean isEntitiesLoaded() {
        return loaded;
    }

    public boolean load() {
        if (!loaded) {
            loaded = true;
            Bukkit.getPluginManager().callEvent(new ChunkLoadEvent(this));
            if (Bukkit.getServer().firesEntitiesLoadEvent()) {
                Bukkit.getPluginManager().callEvent(new EntitiesLoadEvent(this, Arrays.asList(getEntities())));
            }
        }
        return true;
    }

    public Entity[] getEntities() {
        return world.getEntities().stream()
                .filter(ent -> ent.getLocation().getBlockX() >> 4 == x && ent.getLocation().getBlockZ() >> 4 == z)
                .toArray(Entity[]::new);
    }
}
