// Stand-in for the server's class org.bukkit.craftbukkit.v1_20_R4.CraftWorld.
package org.bukkit.craftbukkit.v1_20_R4;

import java.util.List;

import net.minecraft.server.level.EntityPlayer;
import net.minecraft.server.level.WorldServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.decoration.EntityArmorStand;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_20_R4.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_20_R4.entity.CraftPlayer;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Player;

public class CraftWorld extends World {
    private final WorldServer world;

    public CraftWorld(CraftServer server, String name) {
        super(name);
        world = new WorldServer(this, server.getHandle());
    }

    public WorldServer getHandle() {
        return world;
    }

    @Override
    public List<org.bukkit.entity.Entity> getEntities() {
        return world.entities.stream().<org.bukkit.entity.Entity>map(ent -> ent.bukkitEntity).toList();
    }

    @Override
    public <T extends org.bukkit.entity.Entity> T spawn(Location location, Class<T> clazz) {
        // Any class that is not a creature, player or armor stand gets a bare Entity handle.
        Entity handle = Creature.class.isAssignableFrom(clazz) ? new EntityCreature(world) : clazz == Player.class
                ? new EntityPlayer(world) : clazz == ArmorStand.class ? new EntityArmorStand(world) : new Entity(world);
        handle.locX = location.getX();
        handle.locY = location.getY();
        handle.locZ = location.getZ();
        try {
            // The Bukkit view is found by class name; an unknown type fails here with
            // IllegalArgumentException.
            String view = clazz == Player.class ? CraftPlayer.class.getName() : CraftEntity.class.getName() + "$Craft" + clazz.getSimpleName();
            Class.forName(view).getConstructors()[0].newInstance(handle);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalArgumentException("Cannot spawn " + clazz.getSimpleName(), ex);
        }
        world.addEntity(handle);
        return clazz.cast(handle.bukkitEntity);
    }

    @Override
    protected Chunk createChunk(int x, int z) {
        return new CraftChunk(this, x, z);
    }

    @Override
    public void tick() {
    }
}
