// Stand-in for the server's class CraftWorld.
package org.bukkit.craftbukkit.v1_17_R1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.EntityCreature;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_17_R1.entity.CraftEntity;
import org.bukkit.entity.Entity;

public class CraftWorld extends World {
    private final net.minecraft.world.level.World world = new net.minecraft.world.level.World(this);

    public CraftWorld(String name) {
        super(name);
    }

    public net.minecraft.world.level.World getHandle() {
        return world;
    }

    @Override
    public List<Entity> getEntities() {
        return world.entities.stream().<Entity>map(entity -> entity.bukkitEntity).toList();
    }

    @Override
    public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        CraftEntity entity = CraftEntity.create(clazz);
        if (entity == null) {
            throw new IllegalArgumentException("Cannot spawn " + clazz.getName());
        }
        entity.getHandle().setPosition(location.getX(), location.getY(), location.getZ());
        world.addEntity(entity.getHandle());
        return clazz.cast(entity);
    }

    @Override
    public void tick() {
        for (net.minecraft.world.entity.Entity entity : new ArrayList<>(world.entities)) {
            if (entity instanceof EntityCreature creature) {
                creature.bP.tick();
                creature.bQ.tick();
            }
        }
    }
}
