/*
 * Installs a custom renderer on every chat event, so each line shows the sender's configured
 * prefix, the name in their chosen color, the suffix, a separator, and the message in their chosen
 * message color. PlaceholderAPI resolves the prefix and suffix for each player. Both colors come
 * from the shared playerColors file, keyed by player name.
 */
package tellezo.fancychat.Listeners;

import tellezo.fancychat.FancyChat;

import io.papermc.paper.chat.ChatRenderer;
import io.papermc.paper.event.player.AsyncChatEvent;

import me.clip.placeholderapi.PlaceholderAPI;

import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.event.HoverEvent;
import net.kyori.adventure.text.format.TextColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.jetbrains.annotations.NotNull;

public class ChatMessage implements Listener {

    @EventHandler
    private void onChat(AsyncChatEvent e){
        FancyChat plugin = FancyChat.getPlugin();

        // Config and colors are read inside render rather than once per event, so a config reload
        // or a menu choice shows up on the next render.
        e.renderer(new ChatRenderer() {
            @Override
            public @NotNull Component render(@NotNull Player player, @NotNull Component originalName, @NotNull Component message, @NotNull Audience audience) {
                String prefix = plugin.getConfig().getString("prefix");
                String suffix = plugin.getConfig().getString("suffix");

                Component prefixComponent = Component.text(PlaceholderAPI.setPlaceholders(player, prefix));
                Component suffixComponent = Component.text(PlaceholderAPI.setPlaceholders(player, suffix));

                // The color is set on the outer component after the prefix is appended, so the
                // prefix, name and suffix inherit it unless they carry their own color. Hovering
                // anywhere on this part shows the player as an entity.
                Component playerName = Component.empty()
                        .append(prefixComponent)
                        .color(TextColor.fromHexString(plugin.playerColors.getString(player.getName() + ".name-color")))
                        .hoverEvent(HoverEvent.showEntity(HoverEvent.ShowEntity.showEntity(player.getType().getKey(), player.getUniqueId())))
                        .append(Component.text(player.getName()))
                        .append(suffixComponent);
                Component separator = Component.text(plugin.getConfig().getString("name-message-separator"));
                // For example, a stored "#ff0000" turns the whole message red. A missing or
                // malformed entry gives null from fromHexString, which leaves the message
                // uncolored.
                message = message.color(TextColor.fromHexString(plugin.playerColors.getString(player.getName() + ".message-color")));

                return Component.empty().append(playerName).append(separator).append(message);
            }
        });
    }
}
