/*
 * Checks start-up twice over. First, the plug-in writes every default into config.yml, keeps a
 * value the file already had, and registers listeners that cancel a TrollPotion use. Second, for
 * each plugin.yml that differs in name, version or author, the plug-in ends disabled, writes
 * nothing to its plugins folder and cancels nothing.
 */
package BriteRia.brainsynder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.StandInPlayer;
import org.bukkit.craftbukkit.StandInServer;
import org.bukkit.craftbukkit.v1_9_R1.CraftServer;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @TempDir
    File plugins;

    @Test
    void startWritesEveryDefaultKeepsEditedValuesAndListens() throws Exception {
        StandInServer server = Host.start(plugins, "Potency:\n  HighestPotency: 7\n");
        assertTrue(server.getPluginManager().getPlugins().get(0).isEnabled());

        FileConfiguration config = new FileConfiguration();
        config.load(new File(plugins, "AntiHackedPotions/config.yml"));
        assertEquals(7, config.getInt("Potency.HighestPotency"));
        // The five checks share one set of keys with the same defaults: no chat warning, visible
        // to operators only, events cancelled and all three tracks enabled.
        for (String check : new String[] {"HackedPotions", "Potency", "CrashChest", "CrashItem", "OPEnchants"}) {
            assertEquals(Boolean.FALSE, config.get(check + ".WarnInChat"));
            assertEquals(Boolean.TRUE, config.get(check + ".OpsOnlyVisible"));
            assertEquals(Boolean.TRUE, config.get(check + ".CancelEvents"));
            for (String event : new String[] {"onDrop", "onUse", "onContainerClick"}) {
                assertEquals(Boolean.TRUE, config.get(check + ".Track." + event + ".Enabled"));
            }
            // Only the start of the message is pinned; the text after %type% is not checked.
            assertTrue(config.getString(check + ".WarnMessage").startsWith("&eWARNING!!! &6>> &c%player% tried %type%"));
        }
        assertEquals(3, config.get("OPEnchants.AllowedNumberEnchants"));
        assertEquals(5, config.get("OPEnchants.MaxLevel"));
        assertEquals(Boolean.FALSE, config.get("PermissionOverride"));
        assertEquals("Using", config.get("Track.onUse.Message"));
        assertEquals("Droping", config.get("Track.onDrop.Message"));
        assertEquals("Taking", config.get("Track.onContainerClick.Message"));

        // Core listens: using a TrollPotion is cancelled.
        StandInPlayer steve = server.join("Steve", false);
        steve.setItemInHand(Host.potion(5, 0));
        assertTrue(Host.cancelled(server, new PlayerInteractEvent(steve)));
    }

    @Test
    void aTamperedPluginYmlDisablesThePlugin() throws Exception {
        // Each variant changes one field from the accepted plugin.yml: version 1.5, another name,
        // an authors list with a second author, or a different single author.
        String[] tampered = {
            "name: AntiHackedPotions\nversion: '1.5'\nmain: BriteRia.brainsynder.Core\nauthor: example-author\n",
            "name: OtherName\nversion: '1.4'\nmain: BriteRia.brainsynder.Core\nauthor: example-author\n",
            "name: AntiHackedPotions\nversion: '1.4'\nmain: BriteRia.brainsynder.Core\nauthors: [example-author, someone]\n",
            "name: AntiHackedPotions\nversion: '1.4'\nmain: BriteRia.brainsynder.Core\nauthor: someone\n"};
        for (String pluginYml : tampered) {
            File jar = Files.createTempDirectory(plugins.toPath(), "jar").toFile();
            Files.write(new File(jar, "plugin.yml").toPath(), pluginYml.getBytes(StandardCharsets.UTF_8));
            File folder = Files.createTempDirectory(plugins.toPath(), "plugins").toFile();
            StandInServer server = Host.start(new CraftServer(folder), folder, jar, null);

            assertFalse(server.getPluginManager().getPlugins().get(0).isEnabled(), pluginYml);
            // Not even the data folder or config.yml is created before the plug-in is disabled.
            assertEquals(0, folder.list().length, "nothing written");
            StandInPlayer steve = server.join("Steve", false);
            steve.setItemInHand(Host.potion(5, 0));
            // With no listeners registered, the TrollPotion use stays uncancelled.
            assertFalse(Host.cancelled(server, new PlayerInteractEvent(steve)), pluginYml);
        }
    }
}
