// Stand-in of the Bukkit API (not a Minecraft server): a plug-in's main class, with the commands
// of its plugin.yml and its config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private File dataFolder;
    private Map<String, Object> configValues;

    /** The host's part: the description read from plugin.yml and the plug-in's own folder. */
    @SuppressWarnings("unchecked")
    public void init(Map<String, Object> description, File dataFolder) {
        this.dataFolder = dataFolder;
        Map<String, Object> declared = (Map<String, Object>) description.get("commands");
        if (declared != null) {
            for (String name : declared.keySet()) {
                commands.put(name.toLowerCase(), new PluginCommand());
            }
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    /** The command that plugin.yml declares under that name, in any case, else null. */
    public PluginCommand getCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    /**
     * Read once: the data folder's config.yml if it exists, else the one packed with the plug-in,
     * else an empty one.
     */
    public ConfigurationSection getConfig() {
        if (configValues == null) {
            File file = new File(dataFolder, "config.yml");
            try (InputStream in = file.exists() ? new FileInputStream(file) : getClass().getClassLoader().getResourceAsStream("config.yml")) {
                configValues = in == null ? null : new Yaml().load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            if (configValues == null) {
                configValues = new LinkedHashMap<>();
            }
        }
        return new ConfigurationSection(configValues);
    }

    public void saveConfig() {
        getConfig();
        dataFolder.mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer out = new FileWriter(new File(dataFolder, "config.yml"))) {
            new Yaml(options).dump(configValues, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
