// Paper API stand-in: Player, a name, a UUID, an operator flag, an open inventory.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
    final String name;
    public boolean op;
    public Inventory open = new Inventory(null, 36, "Inventory");

    public Player(String name){
        this.name = name;
    }

    public String getName(){ return name; }

    public UUID getUniqueId(){ return UUID.nameUUIDFromBytes(name.getBytes()); }

    public EntityType getType(){ return EntityType.PLAYER; }

    /**
     * Answers by op alone; Bukkit also weighs granted permissions and their defaults.
     */
    public boolean hasPermission(String permission){ return op; }

    public void sendMessage(String message){
        System.out.println(name + " <- " + message);
    }

    public void openInventory(Inventory inventory){
        open = inventory;
        System.out.println(name + " sees " + inventory);
    }
}
