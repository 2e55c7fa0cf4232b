// Stand-in for the server's class CraftWorld: spawns game entities and ticks their goals.
package org.bukkit.craftbukkit.v1_18_R2;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.EntityCreature;
import net.minecraft.world.entity.animal.*;
import net.minecraft.world.entity.animal.horse.EntityHorse;
import net.minecraft.world.entity.npc.EntityVillager;
import net.minecraft.world.entity.player.EntityHuman;
import net.minecraft.world.entity.vehicle.*;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.*;

public class CraftWorld extends World {
    private final net.minecraft.world.level.World handle = new net.minecraft.world.level.World(this);

    public CraftWorld(String name) {
        super(name);
    }

    public net.minecraft.world.level.World getHandle() {
        return handle;
    }

    public List<Entity> getEntities() {
        return handle.entities.stream().map(ent -> (Entity) ent.getBukkitEntity()).toList();
    }

    public <T extends Entity> T spawn(Location location, Class<T> clazz) {
        net.minecraft.world.entity.Entity entity = clazz == Cow.class ? new EntityCow() : clazz == Pig.class ? new EntityPig()
                : clazz == Sheep.class ? new EntitySheep() : clazz == Chicken.class ? new EntityChicken()
                : clazz == Horse.class ? new EntityHorse() : clazz == Parrot.class ? new EntityParrot()
                : clazz == Villager.class ? new EntityVillager() : clazz == Player.class ? new EntityHuman()
                : clazz == Boat.class ? new EntityBoat() : clazz == Minecart.class ? new EntityMinecartAbstract()
                : clazz == StorageMinecart.class ? new EntityMinecartContainer() : null;
        if (entity == null) {
            throw new IllegalArgumentException("Cannot spawn " + clazz.getSimpleName());
        }
        entity.m(location.getX(), location.getY(), location.getZ());
        handle.addEntity(entity);
        return clazz.cast(entity.getBukkitEntity());
    }

    public void tick() {
        for (net.minecraft.world.entity.Entity entity : new ArrayList<>(handle.entities)) {
            if (entity instanceof EntityCreature creature && creature.bl()) {
                creature.bR.tick();
                creature.bQ.tick();
            }
        }
    }
}
