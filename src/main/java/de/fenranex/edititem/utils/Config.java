package de.fenranex.edititem.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The plugin's config, plugins/EditItem/config.yml below the server's folder. It keeps the global
 * switch (edititem.state) and the language (edititem.lang) across restarts.
 */
public class Config {
    private static File file;
    private static YamlConfiguration config;

    public Config() {
        file = new File("plugins/EditItem", "config.yml");
        config = YamlConfiguration.loadConfiguration(file);
    }

    public static boolean contains(String path) {
        return config.contains(path);
    }

    // Sets the value and saves the file at once; null removes the key.
    public static void set(String path, Object value) throws IOException {
        config.set(path, value);
        config.save(file);
    }
}
