// Paper API stand-in: ItemStack.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    final Material type;
    ItemMeta meta = new ItemMeta();

    public ItemStack(Material type){
        this.type = type;
    }

    /**
     * Gives the live meta; Bukkit returns a copy.
     */
    public ItemMeta getItemMeta(){ return meta; }

    public void setItemMeta(ItemMeta meta){ this.meta = meta; }

    public String toString(){
        return type + " " + meta;
    }
}
