// Stand-in for the server's class org.bukkit.plugin.java.JavaPlugin: plugin.yml, config.yml and the logger.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    private ConfigurationSection config;
    private String name;
    private boolean enabled;

    @Override
    public String getName() {
        if (name == null) {
            try (InputStream in = getResource("plugin.yml")) {
                name = String.valueOf(new Yaml().<Map<?, ?>>load(in).get("name"));
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
        }
        return name;
    }

    @Override
    public Logger getLogger() {
        return Logger.getLogger(getName());
    }

    public File getDataFolder() {
        return new File(Bukkit.getServer().pluginsFolder, getName());
    }

    public InputStream getResource(String name) {
        return getClass().getClassLoader().getResourceAsStream(name);
    }

    public ConfigurationSection getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        File file = new File(getDataFolder(), "config.yml");
        Map<?, ?> map = new HashMap<>();
        if (file.exists()) {
            try (Reader reader = Files.newBufferedReader(file.toPath())) {
                Map<?, ?> loaded = new Yaml().load(reader);
                map = loaded == null ? map : loaded;
            } catch (IOException ex) {
                // Throws on a read failure, whereas Bukkit logs it and keeps an empty config.
                throw new UncheckedIOException(ex);
            }
        }
        // Loads only the data-folder file; Bukkit also sets the jar's config.yml as defaults for
        // missing keys.
        config = new ConfigurationSection(map);
    }

    public void saveDefaultConfig() {
        File file = new File(getDataFolder(), "config.yml");
        if (!file.exists()) {
            try (InputStream in = getResource("config.yml")) {
                Files.createDirectories(getDataFolder().toPath());
                Files.copy(in, file.toPath());
            } catch (IOException ex) {
                throw new UncheckedIOException(ex);
            }
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (enabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
