// Stand-in for the server's class CraftWorld.
package org.bukkit.craftbukkit.v1_16_R3;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_16_R3.Entity;
import net.minecraft.server.v1_16_R3.EntityCreature;
import net.minecraft.server.v1_16_R3.WorldServer;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftEntity;

public class CraftWorld extends World {
    private final WorldServer handle = new WorldServer(this);

    public CraftWorld(String name) {
        super(name);
    }

    @Override
    public List<org.bukkit.entity.Entity> getEntities() {
        return handle.entities.stream().<org.bukkit.entity.Entity>map(Entity::getBukkitEntity).toList();
    }

    @Override
    public <T extends org.bukkit.entity.Entity> T spawn(Location location, Class<T> clazz) {
        // An unmapped class throws NoSuchElementException here, where the server throws
        // IllegalArgumentException.
        Entity entity = CraftEntity.newHandle(clazz);
        entity.setPosition(location.getX(), location.getY(), location.getZ());
        handle.addEntity(entity);
        return clazz.cast(entity.getBukkitEntity());
    }

    @Override
    public void tick() {
        // A tick runs only the goal and target selectors.
        for (Entity entity : new ArrayList<>(handle.entities)) {
            if (entity instanceof EntityCreature creature) {
                creature.goalSelector.tick();
                creature.targetSelector.tick();
            }
        }
    }
}
