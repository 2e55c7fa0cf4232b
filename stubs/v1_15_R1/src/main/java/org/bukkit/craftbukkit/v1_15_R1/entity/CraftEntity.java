// Stand-in for the server's class org.bukkit.craftbukkit.v1_15_R1.entity.CraftEntity.
package org.bukkit.craftbukkit.v1_15_R1.entity;

import java.util.Map;
import java.util.Set;

import net.minecraft.server.v1_15_R1.Entity;
import net.minecraft.server.v1_15_R1.EntityAgeable;
import net.minecraft.server.v1_15_R1.EntityAnimal;
import net.minecraft.server.v1_15_R1.EntityBoat;
import net.minecraft.server.v1_15_R1.EntityCreature;
import net.minecraft.server.v1_15_R1.EntityMinecartAbstract;
import net.minecraft.server.v1_15_R1.EntityMinecartContainer;
import net.minecraft.server.v1_15_R1.EntityPlayer;
import net.minecraft.server.v1_15_R1.EntityTameableAnimal;

import org.bukkit.Location;
import org.bukkit.craftbukkit.entity.AbstractCraftEntity;
import org.bukkit.craftbukkit.v1_15_R1.CraftWorld;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Parrot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Villager;

public class CraftEntity extends AbstractCraftEntity {
    private static final Map<Class<? extends Entity>, Class<? extends CraftEntity>> VIEWS = Map.ofEntries(
            Map.entry(EntityCow.class, CraftCow.class), Map.entry(EntityPig.class, CraftPig.class),
            Map.entry(EntitySheep.class, CraftSheep.class), Map.entry(EntityChicken.class, CraftChicken.class),
            Map.entry(EntityHorse.class, CraftHorse.class), Map.entry(EntityParrot.class, CraftParrot.class),
            Map.entry(EntityVillager.class, CraftVillager.class), Map.entry(EntityPlayer.class, CraftPlayer.class),
            Map.entry(EntityBoat.class, CraftBoat.class), Map.entry(EntityMinecartAbstract.class, CraftMinecart.class),
            Map.entry(EntityMinecartContainer.class, CraftMinecartChest.class));

    protected Entity entity;

    public static Entity newHandle(Class<?> api) {
        return newInstance(VIEWS.entrySet().stream().filter(view -> Set.of(view.getValue().getInterfaces()).contains(api))
                .findFirst().orElseThrow().getKey());
    }

    public static CraftEntity getEntity(Entity entity) {
        // A class missing from the map, even a subclass of a mapped one, gets a plain CraftEntity
        // here, while the server picks the view by type checks and fails on an unknown entity.
        CraftEntity view = newInstance(VIEWS.getOrDefault(entity.getClass(), CraftEntity.class));
        view.entity = entity;
        return view;
    }

    public static <T> T newInstance(Class<T> clazz) {
        try {
            return clazz.getConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public CraftWorld getWorld() {
        return entity.world.getWorld();
    }

    @Override
    public Location getLocation() {
        // Leaves yaw and pitch at zero, while the server copies the entity's rotation.
        return new Location(getWorld(), entity.locX(), entity.locY(), entity.locZ());
    }

    @Override
    public boolean isSilent() {
        return entity.isSilent();
    }

    @Override
    public boolean isValid() {
        // Checks only that the entity is alive, while the server also requires it to be registered
        // in a world.
        return entity.isAlive();
    }

    @Override
    public Set<String> getScoreboardTags() {
        return entity.getScoreboardTags();
    }

    public boolean isCollidable() {
        return entity.collides;
    }

    public boolean hasAI() {
        return entity instanceof EntityCreature creature && !creature.isNoAI();
    }

    public static class EntityCow extends EntityAnimal {
    }

    public static class EntityPig extends EntityAnimal {
    }

    public static class EntitySheep extends EntityAnimal {
    }

    public static class EntityChicken extends EntityAnimal {
    }

    public static class EntityHorse extends EntityAnimal {
    }

    public static class EntityParrot extends EntityTameableAnimal {
    }

    public static class EntityVillager extends EntityAgeable {
    }

    public static class CraftCow extends CraftCreature implements Cow {
    }

    public static class CraftPig extends CraftCreature implements Pig {
    }

    public static class CraftSheep extends CraftCreature implements Sheep {
    }

    public static class CraftChicken extends CraftCreature implements Chicken {
    }

    public static class CraftHorse extends CraftCreature implements Horse {
    }

    public static class CraftParrot extends CraftCreature implements Parrot {
    }

    public static class CraftVillager extends CraftCreature implements Villager {
    }
}
