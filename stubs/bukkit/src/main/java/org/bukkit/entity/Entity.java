// Stand-in for the server's interface org.bukkit.entity.Entity.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.metadata.MetadataValue;

public interface Entity {
    World getWorld();

    Location getLocation();

    boolean isSilent();

    boolean isValid();

    Set<String> getScoreboardTags();

    void setMetadata(String key, MetadataValue value);

    boolean hasMetadata(String key);
}
