// Paper API stand-in: YamlConfiguration, loads YAML with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    YamlConfiguration(Map<String, Object> map){
        super(map == null ? new LinkedHashMap<>() : map);
    }

    public static YamlConfiguration load(InputStream in){
        return new YamlConfiguration(new Yaml().load(in));
    }

    /**
     * Malformed YAML throws here, while Bukkit logs it instead.
     */
    public static YamlConfiguration loadConfiguration(File file){
        try(InputStream in = new FileInputStream(file)){
            return load(in);
        }
        catch(IOException e){
            return new YamlConfiguration(null);
        }
    }
}
