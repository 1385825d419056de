// Paper API stand-in: EntityType.
package org.bukkit.entity;

import net.kyori.adventure.key.Key;

public enum EntityType {
    PLAYER;

    public Key getKey(){
        return Key.key(name().toLowerCase());
    }
}
