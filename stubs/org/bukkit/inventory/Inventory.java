// Paper API stand-in: Inventory, a holder, a title and slots.
package org.bukkit.inventory;

public class Inventory {
    final InventoryHolder holder;
    final String title;
    public final ItemStack[] slots;

    public Inventory(InventoryHolder holder, int size, String title){
        this.holder = holder;
        this.title = title;
        slots = new ItemStack[size];
    }

    public InventoryHolder getHolder(){ return holder; }

    public void setItem(int slot, ItemStack item){
        slots[slot] = item;
    }

    public String toString(){
        StringBuilder text = new StringBuilder(title);
        for(int i = 0; i < slots.length; i++)
            if(slots[i] != null)
                text.append("\n  ").append(i).append(' ').append(slots[i]);
        return text.toString();
    }
}
