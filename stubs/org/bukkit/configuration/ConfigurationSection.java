// Paper API stand-in: ConfigurationSection, a map with dotted paths.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class ConfigurationSection {
    public final Map<String, Object> map;

    public ConfigurationSection(Map<String, Object> map){
        this.map = map;
    }

    /**
     * Missing paths give null; Bukkit falls back to the defaults.
     */
    public Object get(String path){
        Object value = map;
        for(String key : path.split("\\.")){
            if(!(value instanceof Map))
                return null;
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    public void set(String path, Object value){
        Map<String, Object> section = map;
        String[] keys = path.split("\\.");
        for(int i = 0; i < keys.length - 1; i++){
            if(!(section.get(keys[i]) instanceof Map))
                section.put(keys[i], new LinkedHashMap<>());
            section = (Map<String, Object>) section.get(keys[i]);
        }
        section.put(keys[keys.length - 1], value);
    }

    public String getString(String path){
        return Objects.toString(get(path), null);
    }

    public int getInt(String path){
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public ConfigurationSection getConfigurationSection(String path){
        return get(path) instanceof Map section ? new ConfigurationSection(section) : null;
    }

    /**
     * deep is ignored; Bukkit then also lists nested paths.
     */
    public Set<String> getKeys(boolean deep){
        return map.keySet();
    }
}
