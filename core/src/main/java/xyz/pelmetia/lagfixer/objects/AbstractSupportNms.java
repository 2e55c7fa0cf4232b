/*
 * Declares what each server version's adapter must supply and gives shared defaults built on the
 * Bukkit API. SupportManager creates the subclass by reflection with a Plugin argument and
 * registers it as a listener. The TPS and entity AI methods throw unless a subclass overrides
 * them.
 */
package xyz.pelmetia.lagfixer.objects;

import java.util.Arrays;

import org.bukkit.Chunk;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

/**
 * The support adapter of a server version: distances, item tags, random ticks, counts, ping,
 * spawn limits, TPS and entity AI, and the handlers that apply the modules to loaded entities.
 */
public abstract class AbstractSupportNms implements Listener {

    private final Plugin plugin;

    public AbstractSupportNms(Plugin plugin) {
        this.plugin = plugin;
    }

    public Plugin getPlugin() {
        return plugin;
    }

    public abstract int getViewDistance();

    public abstract int getViewSimulation();

    public abstract ItemStack setNBTValue(ItemStack stack, String key, String value);

    public abstract boolean hasNBTValue(ItemStack stack, String key);

    public abstract String getNBTValue(ItemStack stack, String key);

    public abstract void setDefaultDistance();

    public abstract void setDistance(int view, int simulation);

    public abstract void setRandomTickSpeed(World world, boolean enabled);

    public abstract int getTileEntitiesCount(Chunk chunk);

    public int getEntitiesCount(Chunk chunk) {
        return chunk.getEntities().length;
    }

    /**
     * isInstance also counts subclasses, so passing LivingEntity counts cows and players alike.
     * The long count is cast to int.
     */
    public <T extends Entity> int getEntitiesCount(Chunk chunk, Class<T> entity) {
        return (int) Arrays.stream(chunk.getEntities()).filter(entity::isInstance).count();
    }

    public abstract int averagePing();

    public abstract void setSpawnLimits(World w, int monsters, int animals, int water_animals, int water_ambient,
            int water_underground_creature, int axolotls, int ambient);

    /**
     * Goes through getTps(int), so it also throws unless a subclass overrides getTps(int).
     */
    public double getTps() {
        return getTps(0);
    }

    public double getTps(int time) {
        throw new UnsupportedOperationException("getTps(int) is not offered on this server version");
    }

    public void setEntityAi(Entity ent, boolean ai) {
        throw new UnsupportedOperationException("setEntityAi is not offered on this server version");
    }

    public void setEntitiesAi(World world, boolean enabled) {
        // Non-living entities are passed as well. With the default setEntityAi the first entity
        // throws, while an empty world returns without error.
        world.getEntities().forEach(ent -> setEntityAi(ent, enabled));
    }
}
