// Stand-in for the server's class org.bukkit.craftbukkit.v1_19_R3.CraftWorld.
package org.bukkit.craftbukkit.v1_19_R3;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.animal.EntityChicken;
import net.minecraft.world.entity.animal.EntityCow;
import net.minecraft.world.entity.animal.EntityParrot;
import net.minecraft.world.entity.animal.EntityPig;
import net.minecraft.world.entity.animal.EntitySheep;
import net.minecraft.world.entity.animal.horse.EntityHorse;
import net.minecraft.world.entity.npc.EntityVillager;
import net.minecraft.world.entity.player.EntityHuman;
import net.minecraft.world.entity.vehicle.EntityBoat;
import net.minecraft.world.entity.vehicle.EntityMinecartAbstract;
import net.minecraft.world.entity.vehicle.EntityMinecartContainer;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Boat;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Minecart;
import org.bukkit.entity.Parrot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.StorageMinecart;
import org.bukkit.entity.Villager;

public class CraftWorld extends World {
    private static final Map<Class<?>, Supplier<net.minecraft.world.entity.Entity>> TYPES = Map.ofEntries(
            Map.entry(Cow.class, EntityCow::new), Map.entry(Pig.class, EntityPig::new), Map.entry(Sheep.class, EntitySheep::new),
            Map.entry(Chicken.class, EntityChicken::new), Map.entry(Parrot.class, EntityParrot::new),
            Map.entry(Horse.class, EntityHorse::new), Map.entry(Villager.class, EntityVillager::new),
            Map.entry(Player.class, EntityHuman::new), Map.entry(Boat.class, EntityBoat::new),
            Map.entry(Minecart.class, EntityMinecartAbstract::new), Map.entry(StorageMinecart.class, EntityMinecartContainer::new));

    private final net.minecraft.world.level.World handle = new net.minecraft.world.level.World(this);

    public CraftWorld(String name) {
        super(name);
    }

    public net.minecraft.world.level.World getHandle() {
        return handle;
    }

    @Override
    public List<Entity> getEntities() {
        return handle.entities.stream().<Entity>map(net.minecraft.world.entity.Entity::getBukkitEntity).toList();
    }

    @Override
    public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        if (!TYPES.containsKey(clazz)) {
            throw new IllegalArgumentException("Cannot spawn a " + clazz.getSimpleName());
        }
        net.minecraft.world.entity.Entity entity = TYPES.get(clazz).get();
        entity.b(location.getX(), location.getY(), location.getZ());
        handle.addEntity(entity);
        return clazz.cast(entity.getBukkitEntity());
    }

    @Override
    public void tick() {
        for (net.minecraft.world.entity.Entity entity : new ArrayList<>(handle.entities)) {
            if (entity instanceof EntityCreature mob && mob.bq()) {
                mob.bO.tick();
                mob.bN.tick();
            }
        }
    }
}
