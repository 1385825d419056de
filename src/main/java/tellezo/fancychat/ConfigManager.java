/*
 * Migrates the plugin config to version 2, giving older configs placeholder-based prefix and
 * suffix strings, then saves the stamped version.
 */
package tellezo.fancychat;

public class ConfigManager {
    public static void update(){
        int latestVersion = 2;

        FancyChat plugin = FancyChat.getPlugin();
        // getInt yields 0 when the key is absent, so a config without a version is treated as
        // older and migrated.
        int version = plugin.getConfig().getInt("config-version");

        if(version < 2){
            plugin.getConfig().set("prefix", "%luckperms_prefix% ");
            plugin.getConfig().set("suffix", " %luckperms_suffix%");
        }

        plugin.getConfig().set("config-version", latestVersion);
        plugin.saveConfig();
    }
}
