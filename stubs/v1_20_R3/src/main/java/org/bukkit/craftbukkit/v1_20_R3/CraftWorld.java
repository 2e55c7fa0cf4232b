// Stand-in for the server's class org.bukkit.craftbukkit.v1_20_R3.CraftWorld: spawns game entities and ticks its game world.
package org.bukkit.craftbukkit.v1_20_R3;

import java.util.List;

import net.minecraft.world.entity.Entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_20_R3.entity.CraftEntity;

public class CraftWorld extends World {
    private final net.minecraft.world.level.World world = new net.minecraft.world.level.World(this);

    public CraftWorld(String name) {
        super(name);
    }

    @Override
    public List<org.bukkit.entity.Entity> getEntities() {
        return world.entities.stream().<org.bukkit.entity.Entity>map(Entity::getBukkitEntity).toList();
    }

    @Override
    public <T extends org.bukkit.entity.Entity> T spawn(Location location, Class<T> clazz) {
        Entity entity = CraftEntity.newHandle(clazz);
        entity.c(location.getX(), location.getY(), location.getZ());
        world.addFreshEntity(entity);
        return clazz.cast(entity.getBukkitEntity());
    }

    @Override
    public void tick() {
        world.tick();
    }
}
