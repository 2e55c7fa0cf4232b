// Stand-in for the server's class.
package org.bukkit.craftbukkit.v1_21_R2.entity;

import java.util.Set;

import net.minecraft.world.entity.Entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.entity.AbstractCraftEntity;

public abstract class CraftEntity extends AbstractCraftEntity {
    protected Entity entity;

    public static CraftEntity of(Entity entity) {
        CraftEntity view = switch (entity.getClass().getSimpleName()) {
            case "EntityCow" -> new CraftCreature.Cow();
            case "EntityPig" -> new CraftCreature.Pig();
            case "EntitySheep" -> new CraftCreature.Sheep();
            case "EntityChicken" -> new CraftCreature.Chicken();
            case "EntityHorse" -> new CraftCreature.Horse();
            case "EntityParrot" -> new CraftCreature.Parrot();
            case "EntityVillager" -> new CraftCreature.Villager();
            case "EntityPlayer" -> new CraftLivingEntity.Player();
            case "AbstractBoat" -> new CraftBoat();
            case "EntityMinecartAbstract" -> new CraftMinecart();
            case "EntityMinecartContainer" -> new CraftMinecartChest();
            case "EntityArmorStand" -> new CraftLivingEntity.ArmorStand();
            default -> new CraftCreature();
        };
        view.entity = entity;
        return view;
    }

    public Entity getHandle() {
        return entity;
    }

    @Override
    public World getWorld() {
        return entity.level.getWorld();
    }

    @Override
    public Location getLocation() {
        return new Location(getWorld(), entity.dB(), entity.dD(), entity.dH());
    }

    @Override
    public boolean isSilent() {
        return entity.silent;
    }

    @Override
    public boolean isValid() {
        return entity.valid;
    }

    @Override
    public Set<String> getScoreboardTags() {
        return entity.as();
    }
}
