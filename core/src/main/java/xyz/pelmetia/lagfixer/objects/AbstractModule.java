package xyz.pelmetia.lagfixer.objects;

import java.util.List;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;

import xyz.pelmetia.lagfixer.LagFixer;
import xyz.pelmetia.lagfixer.utils.ReflectionUtils;

/**
 * A module reads its own section of config.yml and acts in the worlds that the section lists.
 */
public abstract class AbstractModule {

    private final LagFixer plugin;
    private final String name;

    protected AbstractModule(LagFixer plugin, String name) {
        this.plugin = plugin;
        this.name = name;
    }

    public LagFixer getPlugin() {
        return plugin;
    }

    public ConfigurationSection getSection() {
        return plugin.getConfig().getConfigurationSection(name);
    }

    /**
     * The loaded worlds named in the section's worlds list.
     */
    public List<World> getWorlds() {
        return getSection().getStringList("worlds").stream().map(Bukkit::getWorld).filter(Objects::nonNull).toList();
    }

    public boolean canContinue(World world) {
        return getWorlds().contains(world);
    }

    /**
     * This server version's class of the module, or null when the version has none.
     */
    protected <T> T createNms(String className) {
        return ReflectionUtils.newVersionInstance(plugin, className, getClass(), this);
    }

    public abstract boolean isLoaded();

    public abstract void load();

    public void unload() {
    }
}
