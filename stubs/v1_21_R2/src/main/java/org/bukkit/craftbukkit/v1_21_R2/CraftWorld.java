// Stand-in for the server's class org.bukkit.craftbukkit.v1_21_R2.CraftWorld.
package org.bukkit.craftbukkit.v1_21_R2;

import java.util.List;

import net.minecraft.server.level.EntityPlayer;
import net.minecraft.server.level.WorldServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.EntityCow;
import net.minecraft.world.entity.animal.EntityPig;
import net.minecraft.world.entity.decoration.EntityArmorStand;
import net.minecraft.world.entity.npc.EntityVillager;
import net.minecraft.world.entity.vehicle.AbstractBoat;
import net.minecraft.world.entity.vehicle.EntityMinecartAbstract;
import net.minecraft.world.entity.vehicle.EntityMinecartContainer;

import org.bukkit.Location;
import org.bukkit.World;

public class CraftWorld extends World {
    private final WorldServer handle = new WorldServer(this);

    public CraftWorld(String name) {
        super(name);
    }

    public WorldServer getHandle() {
        return handle;
    }

    @Override
    public List<org.bukkit.entity.Entity> getEntities() {
        return handle.entities.stream().<org.bukkit.entity.Entity>map(entity -> entity.bukkitEntity).toList();
    }

    @Override
    public <T extends org.bukkit.entity.Entity> T spawn(Location location, Class<T> clazz) {
        // Only these eight simple class names can be spawned here, and any other throws; the
        // server's own spawn supports far more entity types.
        Entity entity = switch (clazz.getSimpleName()) {
            case "Cow" -> new EntityCow();
            case "Pig" -> new EntityPig();
            case "Villager" -> new EntityVillager();
            case "ArmorStand" -> new EntityArmorStand();
            case "Boat" -> new AbstractBoat();
            case "Minecart" -> new EntityMinecartAbstract();
            case "StorageMinecart" -> new EntityMinecartContainer();
            case "Player" -> new EntityPlayer();
            default -> throw new IllegalArgumentException("Cannot spawn " + clazz.getName());
        };
        entity.c(location.getX(), location.getY(), location.getZ());
        handle.addFreshEntity(entity);
        return clazz.cast(entity.bukkitEntity);
    }

    @Override
    public void tick() {
        handle.tick();
    }
}
