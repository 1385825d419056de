// Paper API stand-in: Bukkit, creates inventories.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class Bukkit {
    /**
     * This stub accepts any size, but Bukkit requires a multiple of 9 from 9 to 54.
     */
    public static Inventory createInventory(InventoryHolder holder, int size, String title){
        return new Inventory(holder, size, title);
    }
}
