// Stand-in for the server's class CraftWorld.
package org.bukkit.craftbukkit.v1_17_R1;

import java.util.List;

import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.level.World;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_17_R1.entity.CraftEntity;
import org.bukkit.entity.Entity;

public class CraftWorld extends org.bukkit.World {
    private final World world = new World(this);

    public CraftWorld(String name) {
        super(name);
    }

    public World getHandle() {
        return world;
    }

    @Override
    public List<Entity> getEntities() {
        return world.entities.stream().<Entity>map(entity -> entity.bukkitEntity).toList();
    }

    @Override
    public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        // Unsupported classes give null and a NullPointerException below; the server throws
        // IllegalArgumentException.
        var entity = CraftEntity.create(clazz);
        entity.getHandle().enderTeleportTo(location.getX(), location.getY(), location.getZ());
        world.addEntity(entity.getHandle());
        return clazz.cast(entity);
    }

    @Override
    public void tick() {
        for (var entity : List.copyOf(world.entities)) {
            if (entity instanceof EntityCreature creature) {
                creature.bP.tick();
                creature.bQ.tick();
            }
        }
    }
}
