/*
 * Handles the chat command. The "reload" argument reloads the config for permitted senders, and
 * any other use by a player opens the color menu. createInventory builds that menu from config: a
 * preview item in slot 4, one button per name-colors entry from slot 9 on, then one per
 * message-colors entry starting on the row after the last name button. Each button's lore previews
 * the player's name and the sample message with the candidate color applied. ChooseColor
 * identifies the buttons only by their display names.
 */
package tellezo.fancychat.commands;

import tellezo.fancychat.FancyChat;
import tellezo.fancychat.MenuHolder;

import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import net.kyori.adventure.text.format.TextColor;
import net.kyori.adventure.text.format.TextDecoration;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChatCmd implements CommandExecutor, TabCompleter {
    @Override
    public boolean onCommand(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        FancyChat plugin = FancyChat.getPlugin();

        // Reload is checked before the player test, so the console can reload as well. A sender
        // without permission still gets true and no message.
        if(args.length > 0 && args[0].equals("reload")){
            if(commandSender.hasPermission("fancy-chat.reload")){
                plugin.reloadConfig();
                commandSender.sendMessage("Fancy-Chat config reloaded!");
            }
            return true;
        }

        // Returning false here makes Bukkit send the command's usage text to the non-player
        // sender.
        if(!(commandSender instanceof Player)){
            return false;
        }

        Player player = (Player) commandSender;
        player.openInventory(createInventory(player));

        return false;
    }

    public static Inventory createInventory(Player player){
        FancyChat plugin = FancyChat.getPlugin();
        FileConfiguration config = plugin.getConfig();

        // menu-size goes straight to Bukkit, which requires a multiple of 9, no more than 54, for
        // chest inventories. Legacy &-codes in menu-name are converted to color codes.
        Inventory inventory = Bukkit.createInventory(new MenuHolder(), config.getInt("menu-size"), ChatColor.translateAlternateColorCodes('&', config.getString("menu-name")));

        // Add current item config to inventory
        ItemStack current = new ItemStack(Material.valueOf(config.getString("current-item-type").toUpperCase()));
        ItemMeta currMeta = current.getItemMeta();
        currMeta.displayName(Component.text(config.getString("current-item-name")).decoration(TextDecoration.ITALIC, false));
        List<Component> currLore = new ArrayList<>();
        currLore.add(Component.text("-").color(NamedTextColor.GRAY));
        // The preview line uses both current colors: the name in the stored name color, a white
        // separator, and the sample message in the stored message color.
        currLore.add(Component.text(player.getName()).color(TextColor.fromHexString(plugin.playerColors.getString(player.getName() + ".name-color")))
                .append(Component.text(config.getString("name-message-separator")).color(NamedTextColor.WHITE))
                .append(Component.text(config.getString("sample-message")).color(TextColor.fromHexString(plugin.playerColors.getString(player.getName() + ".message-color"))))
                .decoration(TextDecoration.ITALIC, false));
        currLore.add(Component.text("-").color(NamedTextColor.GRAY));
        currMeta.lore(currLore);
        current.setItemMeta(currMeta);
        // Slot 4 is the middle of the first row.
        inventory.setItem(4, current);

        // Counts only the name buttons actually placed. Entries skipped for a null section do not
        // advance it.
        int itemSlot = 0;

        //Add name-color config to inventory
        for(String key : config.getConfigurationSection("name-colors").getKeys(false)){
            ConfigurationSection color = config.getConfigurationSection("name-colors." + key);

            if(color == null)
                continue;

            // The item name is upper-cased to match Material constants, so "red_wool" works. An
            // unknown name makes valueOf throw.
            ItemStack item = new ItemStack(Material.valueOf(color.getString("item").toUpperCase()));
            ItemMeta meta = item.getItemMeta();
            // This display name is what ChooseColor rebuilds to recognise the button, so any
            // change here must be mirrored there.
            meta.displayName(Component.text(config.getString("color-name-item-name")).color(TextColor.fromHexString(color.getString("color"))).decoration(TextDecoration.ITALIC, false));
            List<Component> lore = new ArrayList<>();
            lore.add(Component.text("-").color(NamedTextColor.GRAY));
            // The name button previews the candidate name color but keeps the player's current
            // message color.
            lore.add(Component.text(player.getName()).color(TextColor.fromHexString(color.getString("color")))
                    .append(Component.text(config.getString("name-message-separator")).color(NamedTextColor.WHITE))
                    .append(Component.text(config.getString("sample-message")).color(TextColor.fromHexString(plugin.playerColors.getString(player.getName() + ".message-color"))))
                    .decoration(TextDecoration.ITALIC, false));
            lore.add(Component.text("-").color(NamedTextColor.GRAY));
            meta.lore(lore);
            item.setItemMeta(meta);

            // Name buttons fill from slot 9, the start of the second row, in config key order.
            inventory.setItem(itemSlot + 9, item);
            itemSlot++;
        }

        //Add message-colors to inventory
        int mod = itemSlot % 9;
        itemSlot = itemSlot - mod;

        if(mod > 0)
            itemSlot += 9;

        itemSlot += 9;

        int count = 0;
        for(String key : config.getConfigurationSection("message-colors").getKeys(false)){
            ConfigurationSection color = config.getConfigurationSection("message-colors." + key);

            if(color == null)
                continue;

            ItemStack item = new ItemStack(Material.valueOf(color.getString("item").toUpperCase()));
            ItemMeta meta = item.getItemMeta();
            meta.displayName(Component.text(config.getString("color-message-item-name")).color(TextColor.fromHexString(color.getString("color"))).decoration(TextDecoration.ITALIC, false));
            List<Component> lore = new ArrayList<>();
            lore.add(Component.text("-").color(NamedTextColor.GRAY));
            // The message button keeps the player's current name color and previews the candidate
            // color on the sample message.
            lore.add(Component.text(player.getName()).color(TextColor.fromHexString(plugin.playerColors.getString(player.getName() + ".name-color")))
                    .append(Component.text(config.getString("name-message-separator")).color(NamedTextColor.WHITE))
                    .append(Component.text(config.getString("sample-message")).color(TextColor.fromHexString(color.getString("color"))))
                    .decoration(TextDecoration.ITALIC, false));
            lore.add(Component.text("-").color(NamedTextColor.GRAY));
            meta.lore(lore);
            item.setItemMeta(meta);

            // Message buttons fill consecutive slots from the computed row start.
            inventory.setItem(count + itemSlot, item);
            count++;
        }

        return inventory;
    }

    @Nullable
    @Override
    public List<String> onTabComplete(@NotNull CommandSender commandSender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        List<String> tab = new ArrayList<>();

        // Only the first argument is completed, and only for senders allowed to reload. Everyone
        // else gets an empty list, so no suggestions appear.
        if(args.length == 1 && commandSender.hasPermission("fancy-chat.reload")){
            tab.add("reload");
        }

        return tab;
    }

}
