// Paper API stand-in: FileConfiguration, copies defaults when asked, saves YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {
    public ConfigurationSection defaults;
    boolean copyDefaults;

    public FileConfiguration(Map<String, Object> map){
        super(map);
    }

    public FileConfiguration options(){
        return this;
    }

    public boolean copyDefaults(){
        return copyDefaults;
    }

    /**
     * Copies missing defaults, nested ones too, into the map at once; Bukkit keeps them apart and
     * adds them when saving.
     */
    public FileConfiguration copyDefaults(boolean copy){
        copyDefaults = copy;
        if(copy)
            copy(map, defaults.map);
        return this;
    }

    static void copy(Map<String, Object> to, Map<String, Object> from){
        for(Map.Entry<String, Object> entry : from.entrySet()){
            Object value = to.putIfAbsent(entry.getKey(), entry.getValue());
            if(value instanceof Map && entry.getValue() instanceof Map)
                copy((Map<String, Object>) value, (Map<String, Object>) entry.getValue());
        }
    }

    public void save(File file){
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try {
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), new Yaml(options).dump(map));
        }
        catch(IOException e){
            throw new UncheckedIOException(e);
        }
    }
}
