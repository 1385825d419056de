// Paper API stand-in: ItemMeta, printed in MiniMessage.
package org.bukkit.inventory.meta;

import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;

public class ItemMeta {
    Component name;
    List<Component> lore = List.of();

    public Component displayName(){ return name; }

    public void displayName(Component name){ this.name = name; }

    public void lore(List<Component> lore){ this.lore = lore; }

    public String toString(){
        return MiniMessage.miniMessage().serialize(name) + " " + lore.stream().map(MiniMessage.miniMessage()::serialize).toList();
    }
}
