// Stand-in for the server's class org.bukkit.craftbukkit.v1_20_R4.entity.CraftEntity: the Bukkit view of a game entity.
package org.bukkit.craftbukkit.v1_20_R4.entity;

import java.util.Set;

import net.minecraft.world.entity.Entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.entity.AbstractCraftEntity;

public class CraftEntity extends AbstractCraftEntity {
    protected final Entity entity;

    public CraftEntity(Entity entity) {
        this.entity = entity;
        entity.bukkitEntity = this;
    }

    public Entity getHandle() {
        return entity;
    }

    @Override
    public World getWorld() {
        return entity.level.world;
    }

    @Override
    public Location getLocation() {
        return new Location(getWorld(), entity.locX, entity.locY, entity.locZ);
    }

    @Override
    public boolean isSilent() {
        return entity.silent;
    }

    @Override
    public boolean isValid() {
        return entity.valid;
    }

    @Override
    public Set<String> getScoreboardTags() {
        return entity.tags;
    }
}
