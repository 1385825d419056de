/*
 * Gives a player with no playerColors entry white name and message colors on join, so the renderer
 * and the menu find values.
 */
package tellezo.fancychat.Listeners;

import tellezo.fancychat.FancyChat;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinSetting implements Listener {

    @EventHandler
    private void onJoin(PlayerJoinEvent e){
        FancyChat plugin = FancyChat.getPlugin();
        String playerName = e.getPlayer().getName();

        // Any existing entry, even one with only one of the two keys, is left untouched.
        if(plugin.playerColors.get(playerName) != null)
            return;

        plugin.playerColors.set(playerName + ".name-color", "#ffffff");
        plugin.playerColors.set(playerName + ".message-color", "#ffffff");
        plugin.savePlayerColors();
    }

}
