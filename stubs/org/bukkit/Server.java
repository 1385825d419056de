// Paper server stand-in: loads plugin.yml, enables the plug-in, takes console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.papermc.paper.event.player.AsyncChatEvent;
import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final Map<String, PluginCommand> commands = new HashMap<>();
    final Map<String, Player> players = new HashMap<>();
    final PluginManager pluginManager = new PluginManager();
    public final CommandSender console = new CommandSender() {
        public boolean hasPermission(String permission){ return true; }

        public void sendMessage(String message){
            System.out.println("CONSOLE <- " + message);
        }
    };

    public Server(File folder) throws Exception {
        Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        for(Object name : ((Map<?, ?>) yml.get("commands")).keySet())
            commands.put((String) name, new PluginCommand());
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.server = this;
        plugin.dataFolder = new File(folder, "plugins/" + yml.get("name"));
        plugin.onEnable();
    }

    public PluginManager getPluginManager(){ return pluginManager; }

    public Player player(String name){
        return players.computeIfAbsent(name, Player::new);
    }

    public void join(String name) throws Exception {
        pluginManager.callEvent(new PlayerJoinEvent(player(name)));
    }

    public boolean command(CommandSender sender, String line){
        String[] words = line.substring(1).split(" ", -1);
        // Calls the executor directly; Bukkit first tests the permission that plugin.yml gives the
        // command, and sends its usage text when this returns false.
        return commands.get(words[0]).executor.onCommand(sender, commands.get(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public List<String> tab(CommandSender sender, String line){
        String[] words = line.substring(1).split(" ", -1);
        // A null result stays null here; Bukkit would offer online player names.
        return ((TabCompleter) commands.get(words[0]).executor).onTabComplete(sender, commands.get(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public boolean click(String name, int slot) throws Exception {
        Player player = player(name);
        InventoryClickEvent event = new InventoryClickEvent(new InventoryView(player.open), player.open.slots[slot], player);
        pluginManager.callEvent(event);
        return event.cancelled;
    }

    public Component chat(String name, String message) throws Exception {
        AsyncChatEvent event = new AsyncChatEvent(player(name), Component.text(message));
        pluginManager.callEvent(event);
        // Renders once, with the plain name as display name and an empty viewer; Paper renders for
        // each viewer with the player's display name.
        return event.renderer.render(event.player, Component.text(name), event.message, Audience.empty());
    }

    void run(String line) throws Exception {
        String[] words = line.split(" ", 3);
        switch(words[0]){
            case "join" -> join(words[1]);
            case "op" -> player(words[1]).op = true;
            case "tab" -> System.out.println(tab(player(words[1]), words[2]));
            case "click" -> System.out.println("cancelled: " + click(words[1], Integer.parseInt(words[2])));
            case "chat" -> System.out.println(MiniMessage.miniMessage().serialize(chat(words[1], words[2])));
            default -> System.out.println("returned " + (line.startsWith("/") ? command(console, line) : command(player(words[0]), line.substring(words[0].length() + 1))));
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for(String line; (line = in.readLine()) != null; ){
            System.out.println("> " + line);
            try {
                server.run(line);
            }
            catch(Exception e){
                System.out.println(e instanceof InvocationTargetException ? e.getCause() : e);
            }
        }
    }
}
