// Paper API stand-in: AsyncChatEvent, keeps the renderer set.
package io.papermc.paper.event.player;

import io.papermc.paper.chat.ChatRenderer;
import net.kyori.adventure.text.Component;
import org.bukkit.entity.Player;

public class AsyncChatEvent {
    public final Player player;
    public final Component message;
    /**
     * Null until set; Paper starts it at the default renderer.
     */
    public ChatRenderer renderer;

    public AsyncChatEvent(Player player, Component message){
        this.player = player;
        this.message = message;
    }

    public void renderer(ChatRenderer renderer){
        this.renderer = renderer;
    }
}
