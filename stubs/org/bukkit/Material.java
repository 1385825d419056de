// Paper API stand-in: Material, only those the shipped config.yml names.
package org.bukkit;

public enum Material {
    PAPER, RED_WOOL, LIME_WOOL, LIGHT_BLUE_WOOL, YELLOW_DYE, CYAN_DYE, WHITE_DYE
}
