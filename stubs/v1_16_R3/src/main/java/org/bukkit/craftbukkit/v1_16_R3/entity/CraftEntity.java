// Stand-in for the server's class CraftEntity and the views of the plain entity types.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.server.v1_16_R3.Entity;
import net.minecraft.server.v1_16_R3.EntityBoat;
import net.minecraft.server.v1_16_R3.EntityChicken;
import net.minecraft.server.v1_16_R3.EntityCow;
import net.minecraft.server.v1_16_R3.EntityHorse;
import net.minecraft.server.v1_16_R3.EntityHuman;
import net.minecraft.server.v1_16_R3.EntityMinecartAbstract;
import net.minecraft.server.v1_16_R3.EntityMinecartContainer;
import net.minecraft.server.v1_16_R3.EntityParrot;
import net.minecraft.server.v1_16_R3.EntityPig;
import net.minecraft.server.v1_16_R3.EntitySheep;
import net.minecraft.server.v1_16_R3.EntityVillager;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.entity.AbstractCraftEntity;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Parrot;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Villager;

public abstract class CraftEntity extends AbstractCraftEntity {
    private static final Map<Class<? extends Entity>, Class<? extends CraftEntity>> VIEWS = Map.ofEntries(
            Map.entry(EntityCow.class, CraftCow.class), Map.entry(EntityPig.class, CraftPig.class),
            Map.entry(EntitySheep.class, CraftSheep.class), Map.entry(EntityChicken.class, CraftChicken.class),
            Map.entry(EntityHorse.class, CraftHorse.class), Map.entry(EntityParrot.class, CraftParrot.class),
            Map.entry(EntityVillager.class, CraftVillager.class), Map.entry(EntityHuman.class, CraftPlayer.class),
            Map.entry(EntityBoat.class, CraftBoat.class), Map.entry(EntityMinecartAbstract.class, CraftMinecart.class),
            Map.entry(EntityMinecartContainer.class, CraftMinecartChest.class));

    private Entity entity;

    public static Entity newHandle(Class<?> api) {
        return newInstance(VIEWS.entrySet().stream().filter(type -> List.of(type.getValue().getInterfaces()).contains(api))
                .findFirst().orElseThrow().getKey());
    }

    public static CraftEntity of(Entity entity) {
        // The view class is looked up by the handle's exact class, so a subclass of a mapped type
        // finds none, while the server picks the view through instanceof checks.
        CraftEntity view = newInstance(VIEWS.get(entity.getClass()));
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

    public Entity getHandle() {
        return entity;
    }

    @Override
    public World getWorld() {
        return entity.world.getWorld();
    }

    @Override
    public Location getLocation() {
        return new Location(getWorld(), entity.locX(), entity.locY(), entity.locZ());
    }

    @Override
    public boolean isSilent() {
        return entity.isSilent();
    }

    @Override
    public boolean isValid() {
        // Only isAlive here; the server's isValid also checks more.
        return entity.isAlive();
    }

    @Override
    public Set<String> getScoreboardTags() {
        return entity.getScoreboardTags();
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

    public static class CraftPlayer extends CraftLivingEntity implements Player {
    }
}
