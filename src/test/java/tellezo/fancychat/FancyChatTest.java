/*
 * Runs the FancyChat plug-in inside the stub Server on a temporary folder and checks the files it
 * saves, the menu it opens, the chat line it renders and its reload command. Each test seeds files
 * with write() before calling start(), because the Server constructor enables the plug-in at once.
 * start() sends System.out into out, where the stub senders print replies. Menus are read back as
 * the text of Player.open: a title, then a line per filled slot with index, material, and
 * MiniMessage name and lore.
 */
package tellezo.fancychat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import net.kyori.adventure.text.minimessage.MiniMessage;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FancyChatTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Server server;
    Player steve;

    /**
     * Mirrors the folder the stub Server hands the plug-in, which is plugins/ plus the plugin.yml
     * name.
     */
    File data(String name){
        return new File(folder.getRoot(), "plugins/FancyChat/" + name);
    }

    /**
     * Parses the file again on each call, so it sees the last save; a missing file or key gives
     * null.
     */
    String read(String name, String path){
        return YamlConfiguration.loadConfiguration(data(name)).getString(path);
    }

    void write(String name, String text) throws Exception {
        // Needed before start(), while nothing has created the folder yet.
        data(name).getParentFile().mkdirs();
        Files.writeString(data(name).toPath(), text);
    }

    /**
     * Order matters: the constructor enables the plug-in before Steve joins, and steve is the
     * cached object that later clicks and chats use.
     */
    void start() throws Exception {
        System.setOut(new PrintStream(out, true));
        server = new Server(folder.getRoot());
        server.join("Steve");
        steve = server.player("Steve");
    }

    void changeSampleMessage() throws Exception {
        // Changes only the file on disk, and needs start() to have written it first, so the
        // running plug-in sees the change only after a reload.
        write("config.yml", Files.readString(data("config.yml").toPath()).replace("Hello there!", "Hi all"));
    }

    String menu(String line){
        // If the command opens no menu, this stays Steve's previous inventory, which at first is
        // the 36-slot one titled Inventory.
        server.command(steve, line);
        return steve.open.toString();
    }

    @Test
    public void startWritesConfigAndPlayerColors() throws Exception {
        start();
        assertEquals("2", read("config.yml", "config-version"));
        assertEquals("&6&lFancy Chat", read("config.yml", "menu-name"));
        assertTrue(data("PlayerColors.yml").exists());
    }

    @Test
    public void startMigratesAnOldConfig() throws Exception {
        write("config.yml", "sample-message: Hi\n");
        start();
        assertEquals("2", read("config.yml", "config-version"));
        assertEquals("%luckperms_prefix% ", read("config.yml", "prefix"));
        assertEquals(" %luckperms_suffix%", read("config.yml", "suffix"));
        assertEquals("Hi", read("config.yml", "sample-message"));
    }

    @Test
    public void joinStoresWhiteColors() throws Exception {
        start();
        assertEquals("#ffffff", read("PlayerColors.yml", "Steve.name-color"));
        assertEquals("#ffffff", read("PlayerColors.yml", "Steve.message-color"));
    }

    @Test
    public void chatAndFancyChatOpenTheMenu() throws Exception {
        start();
        for(String menu : new String[]{menu("/chat"), menu("/fancy-chat")}){
            // The section signs show that the & codes of menu-name were translated.
            assertTrue(menu.startsWith("\u00a76\u00a7lFancy Chat\n  4 PAPER <!italic>Your colors"));
            assertTrue(menu.contains("\n  9 RED_WOOL <!italic><red>Name color [<gray>-, <!italic><red>Steve"));
            assertTrue(menu.contains("\n  18 YELLOW_DYE <!italic><yellow>Message color"));
        }
    }

    @Test
    public void clicksSetColorsAndReopenTheMenu() throws Exception {
        start();
        menu("/chat");
        // A true result means the click was cancelled; slot 10 is expected to turn the name green
        // and slot 19 to turn the message aqua.
        assertTrue(server.click("Steve", 10));
        assertTrue(server.click("Steve", 19));
        assertEquals("#55ff55", read("PlayerColors.yml", "Steve.name-color"));
        assertEquals("#55ffff", read("PlayerColors.yml", "Steve.message-color"));
        assertTrue(steve.open.toString().contains("<green>Steve<white>: </white><aqua>Hello"));
    }

    @Test
    public void chatRendersTheLine() throws Exception {
        // Seeds the files before start(); the expected line keeps %luckperms_suffix% because the
        // stub PlaceholderAPI fills only %player_name%.
        write("config.yml", "config-version: 2\nprefix: '[%player_name%] '\n");
        write("PlayerColors.yml", "Steve: {name-color: '#ff5555', message-color: '#55ffff'}");
        start();
        assertEquals("<red><hover:show_entity:player:" + steve.getUniqueId() + ">[Steve] Steve %luckperms_suffix%</hover></red>: <aqua>hi",
                MiniMessage.miniMessage().serialize(server.chat("Steve", "hi")));
    }

    @Test
    public void reloadReadsTheChangedConfigAndReplies() throws Exception {
        start();
        changeSampleMessage();
        steve.op = true;
        assertTrue(server.command(steve, "/chat reload"));
        assertTrue(out.toString().contains("Steve <- Fancy-Chat config reloaded!"));
        assertTrue(menu("/chat").contains("Hi all"));
    }

    @Test
    public void tabOffersReloadToAnOperator() throws Exception {
        start();
        steve.op = true;
        assertEquals(List.of("reload"), server.tab(steve, "/chat "));
    }

    @Test
    public void returningPlayerKeepsColorsAndOnlyTheMenuCancelsClicks() throws Exception {
        start();
        // Slot 0 of Steve's plain starting inventory is empty and is not the menu, so this click
        // must stay uncancelled.
        assertFalse(server.click("Steve", 0));
        menu("/chat");
        server.click("Steve", 9);
        // Joining again must keep the stored red instead of resetting it to white.
        server.join("Steve");
        assertEquals("#ff5555", read("PlayerColors.yml", "Steve.name-color"));
    }

    @Test
    public void withoutPermissionNothingAndTheConsoleGetsNoMenu() throws Exception {
        start();
        changeSampleMessage();
        // Without op, the same calls run but give no completions, no reply and no reloaded
        // message.
        assertEquals(List.of(), server.tab(steve, "/chat "));
        assertTrue(server.command(steve, "/chat reload"));
        assertFalse(out.toString().contains("reloaded"));
        assertFalse(menu("/chat").contains("Hi all"));
        assertFalse(server.command(server.console, "/chat"));
    }
}
