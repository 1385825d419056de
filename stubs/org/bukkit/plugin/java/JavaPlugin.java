// Paper API stand-in: JavaPlugin, server, data folder, commands, config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {
    public Server server;
    public File dataFolder;
    FileConfiguration config;

    public void onEnable(){
    }

    public Server getServer(){ return server; }

    public File getDataFolder(){ return dataFolder; }

    public PluginCommand getCommand(String name){ return server.commands.get(name); }

    public FileConfiguration getConfig(){
        if(config == null)
            reloadConfig();
        return config;
    }

    public void reloadConfig(){
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        config.defaults = YamlConfiguration.load(getClass().getResourceAsStream("/config.yml"));
    }

    /**
     * Uses config as loaded, so calling this before getConfig() throws; Bukkit loads the config
     * first and logs write failures.
     */
    public void saveConfig(){
        config.save(new File(dataFolder, "config.yml"));
    }

    public void saveDefaultConfig(){
        File file = new File(dataFolder, "config.yml");
        try {
            dataFolder.mkdirs();
            if(!file.exists())
                Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
        }
        catch(IOException e){
            throw new UncheckedIOException(e);
        }
    }
}
