// Stand-in for the server's entity base: the metadata every version's Craft entity keeps.
package org.bukkit.craftbukkit.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Entity;
import org.bukkit.metadata.MetadataValue;

public abstract class AbstractCraftEntity implements Entity {
    private final Map<String, List<MetadataValue>> metadata = new HashMap<>();

    @Override
    public void setMetadata(String key, MetadataValue value) {
        List<MetadataValue> values = metadata.computeIfAbsent(key, k -> new ArrayList<>());
        // Bukkit rejects a value with no owning plugin; this stub accepts it.
        values.removeIf(old -> old.getOwningPlugin() == value.getOwningPlugin());
        values.add(value);
    }

    @Override
    public boolean hasMetadata(String key) {
        return !metadata.getOrDefault(key, List.of()).isEmpty();
    }
}
