// Paper API stand-in: ChatColor, & codes to section signs.
package org.bukkit;

import java.util.regex.Pattern;

public class ChatColor {
    public static String translateAlternateColorCodes(char code, String text){
        // Only lowercase codes convert here, while Bukkit also accepts uppercase codes and x.
        return text.replaceAll(Pattern.quote(String.valueOf(code)) + "(?=[0-9a-fk-or])", "\u00a7");
    }
}
