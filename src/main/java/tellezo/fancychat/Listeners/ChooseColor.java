/*
 * Handles clicks in the color menu. Any click while the top inventory belongs to a MenuHolder is
 * cancelled, so nothing can be moved in or out. The clicked item's display name is compared with
 * names rebuilt from each name-colors and message-colors entry, in the same way
 * ChatCmd.createInventory builds them. On a match, the hex color is stored under the player's name
 * in playerColors and saved, and the menu is reopened so its preview refreshes.
 */
package tellezo.fancychat.Listeners;

import tellezo.fancychat.FancyChat;
import tellezo.fancychat.MenuHolder;
import tellezo.fancychat.commands.ChatCmd;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.TextColor;
import net.kyori.adventure.text.format.TextDecoration;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class ChooseColor implements Listener {

    @EventHandler
    private void onClick(InventoryClickEvent e){
        InventoryHolder holder = e.getView().getTopInventory().getHolder();

        if(holder == null)
            return;

        if(!(holder instanceof MenuHolder))
            return;

        // Cancels before any item checks, so clicks on empty slots or in the player's own
        // inventory are blocked too while the menu is open.
        e.setCancelled(true);
        ItemStack item = e.getCurrentItem();

        if(item == null)
            return;

        if(!(e.getWhoClicked() instanceof Player))
            return;

        Player player = (Player) e.getWhoClicked();

        FancyChat plugin = FancyChat.getPlugin();
        FileConfiguration config = plugin.getConfig();

        String name = config.getString("color-name-item-name");
        String message = config.getString("color-message-item-name");

        if(item.getItemMeta() == null)
            return;

        for(String key : config.getConfigurationSection("name-colors").getKeys(false)){
            ConfigurationSection color = config.getConfigurationSection("name-colors." + key);

            if(color == null)
                continue;

            // This must equal the button name from ChatCmd exactly: the same label text, the same
            // hex color, and italic off. Lore is not compared.
            Component colorName = Component.text(name).color(TextColor.fromHexString(color.getString("color"))).decoration(TextDecoration.ITALIC, false);

            // Name and message buttons can share a hex color, so only the label text tells them
            // apart. If both labels in the config were identical, one click would set both colors.
            if(colorName.equals(item.getItemMeta().displayName())){
                plugin.playerColors.set(player.getName() + ".name-color", color.getString("color"));
                plugin.savePlayerColors();
                // The loop keeps going after a match, and the rebuilt menu reads the just-updated
                // playerColors for its previews.
                player.openInventory(ChatCmd.createInventory(player));
            }
        }

        for(String key : config.getConfigurationSection("message-colors").getKeys(false)){
            ConfigurationSection color = config.getConfigurationSection("message-colors." + key);

            if(color == null)
                continue;

            Component colorName = Component.text(message).color(TextColor.fromHexString(color.getString("color"))).decoration(TextDecoration.ITALIC, false);

            if(colorName.equals(item.getItemMeta().displayName())){
                plugin.playerColors.set(player.getName() + ".message-color", color.getString("color"));
                plugin.savePlayerColors();
                player.openInventory(ChatCmd.createInventory(player));
            }
        }
    }
}
