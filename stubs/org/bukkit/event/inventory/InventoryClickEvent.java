// Paper API stand-in: InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
    final InventoryView view;
    final ItemStack item;
    final Player player;
    public boolean cancelled;

    public InventoryClickEvent(InventoryView view, ItemStack item, Player player){
        this.view = view;
        this.item = item;
        this.player = player;
    }

    public InventoryView getView(){ return view; }

    public ItemStack getCurrentItem(){ return item; }

    public Player getWhoClicked(){ return player; }

    public void setCancelled(boolean cancelled){ this.cancelled = cancelled; }
}
