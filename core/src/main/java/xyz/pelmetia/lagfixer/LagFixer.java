package xyz.pelmetia.lagfixer;

import java.util.logging.Level;

import org.bukkit.plugin.java.JavaPlugin;

import xyz.pelmetia.lagfixer.managers.ModuleManager;
import xyz.pelmetia.lagfixer.managers.SupportManager;

/**
 * The plugin's start: the server enables it, and it creates the managers that join this server
 * version's classes to the modules.
 */
public class LagFixer extends JavaPlugin {

    @Override
    public void onEnable() {
        saveDefaultConfig();
        new SupportManager(this);
        new ModuleManager(this);
    }

    @Override
    public void onDisable() {
        ModuleManager.getInstance().unloadAll();
    }

    public void printError(Throwable ex) {
        getLogger().log(Level.SEVERE, String.valueOf(ex), ex);
    }
}
