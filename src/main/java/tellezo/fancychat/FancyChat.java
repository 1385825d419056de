/*
 * Plugin entry point that wires everything together on enable. It stores itself in a static field
 * for the other classes, writes the default config, loads PlayerColors.yml from the data folder
 * and runs the config migration. It then registers the three listeners and the chat command
 * executors. Per-player colors live in the public playerColors configuration, which the listeners
 * and the menu read and write directly and persist through savePlayerColors.
 */
package tellezo.fancychat;

import tellezo.fancychat.Listeners.ChatMessage;
import tellezo.fancychat.Listeners.ChooseColor;
import tellezo.fancychat.Listeners.JoinSetting;
import tellezo.fancychat.commands.ChatCmd;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class FancyChat extends JavaPlugin {
    static FancyChat plugin;
    File colorsFile;
    public FileConfiguration playerColors;

    @Override
    public void onEnable() {
        // Must be set first, because ConfigManager.update and every listener fetch the instance
        // through getPlugin.
        plugin = this;

        // Plugin startup logic
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();

        colorsFile = new File(getDataFolder(), "PlayerColors.yml");
        playerColors = YamlConfiguration.loadConfiguration(colorsFile);
        // Saving right after loading writes the file to disk on first start, when nothing exists
        // yet.
        savePlayerColors();

        ConfigManager.update();

        // Register Events
        PluginManager manager = getServer().getPluginManager();
        manager.registerEvents(new ChatMessage(), this);
        manager.registerEvents(new ChooseColor(), this);
        manager.registerEvents(new JoinSetting(), this);

        // Register Commands
        this.getCommand("chat").setExecutor(new ChatCmd());
        // Each command name gets its own ChatCmd, and the executor has no fields, so both behave
        // the same.
        this.getCommand("fancy-chat").setExecutor(new ChatCmd());
    }

    public static FancyChat getPlugin(){
        return plugin;
    }

    public void savePlayerColors(){
        try {
            // Any write failure is swallowed, so a failed save leaves only the in-memory colors
            // changed.
            playerColors.save(colorsFile);
        }
        catch (Exception e) {
            // Do nothing
        }
    }
}
