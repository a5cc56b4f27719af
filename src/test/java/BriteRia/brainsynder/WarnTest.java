/*
 * Checks where warnings go: to chat or to the action bar, to operators and AHP.view holders only
 * or to everyone, on both a 1.9 and a 1.8 server. It also checks that each warning adds exactly
 * one line to UserLogs.txt, however many players receive it.
 */
package BriteRia.brainsynder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.craftbukkit.StandInPlayer;
import org.bukkit.craftbukkit.StandInServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.event.player.PlayerInteractEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WarnTest {
    /**
     * The default WarnMessage with its & codes turned into § codes, %player% filled with Steve and
     * %type% with Using.
     */
    static final String TROLL = "§eWARNING!!! §6>> §cSteve tried Using a TrollPotion!";

    @TempDir
    File plugins;

    static void useTrollPotion(StandInServer server, StandInPlayer player) {
        player.setItemInHand(Host.potion(5, 0));
        Host.cancelled(server, new PlayerInteractEvent(player));
    }

    @Test
    void chatWarningsGoToOperatorsAndViewersOnlyUnlessOpsOnlyVisibleIsOff() throws Exception {
        // HackedPotions warns in chat visible to operators only by default, while Potency warns in
        // chat to everyone with its own message.
        StandInServer server = Host.start(plugins, "HackedPotions:\n  WarnInChat: true\n"
                + "Potency:\n  WarnInChat: true\n  OpsOnlyVisible: false\n  WarnMessage: '&a%player%: %type%'\n");
        StandInPlayer admin = server.join("Admin", true);
        StandInPlayer viewer = server.join("Viewer", false);
        viewer.grant("AHP.view");
        StandInPlayer steve = server.join("Steve", false);
        useTrollPotion(server, steve);
        assertEquals(Collections.singletonList(TROLL), admin.chat);
        assertEquals(Collections.singletonList(TROLL), viewer.chat);
        // Steve is neither an operator nor holds AHP.view, so the ops-only warning skips him; with
        // WarnInChat on, nothing goes to the action bar.
        assertEquals(Collections.emptyList(), steve.chat);
        assertEquals(Collections.emptyList(), admin.actionBar);

        // One effect at amplifier 9 falls under Potency, so '&a%player%: %type%' reaches Steve as
        // §aSteve: Using.
        steve.setItemInHand(Host.potion(1, 9));
        Host.cancelled(server, new PlayerInteractEvent(steve));
        assertEquals(Arrays.asList("§aSteve: Using"), steve.chat);
        // One line for each of the two warnings.
        assertEquals(2, Host.userLogs(plugins).size());
    }

    @Test
    void actionBarWarningsReachOperatorsOnBoth19And18Servers() throws Exception {
        StandInServer server19 = Host.start(plugins, null);
        StandInPlayer admin = server19.join("Admin", true);
        useTrollPotion(server19, server19.join("Steve", false));
        assertEquals(Collections.singletonList(TROLL), admin.actionBar);

        File plugins18 = new File(plugins, "1.8");
        // The v1_8_R3 server class makes a 1.8 server, so the action bar goes through the 1.8
        // sender; it gets its own folder under plugins.
        StandInServer server18 = Host.start(new CraftServer(plugins18), plugins18, new File("target/classes"), null);
        StandInPlayer admin18 = server18.join("Admin", true);
        useTrollPotion(server18, server18.join("Steve", false));
        assertEquals(Collections.singletonList(TROLL), admin18.actionBar);
        // With WarnInChat off by default, the warning goes to the action bar and nothing goes to
        // chat.
        assertEquals(Collections.emptyList(), admin18.chat);
    }

    @Test
    void eachWarningIsLoggedOnceWhoeverIsOnline() throws Exception {
        StandInServer server = Host.start(plugins, null);
        StandInPlayer steve = server.join("Steve", false);
        useTrollPotion(server, steve);
        assertEquals(1, Host.userLogs(plugins).size());

        // Two operators are online, yet the second use adds only one line to the log.
        server.join("Admin", true);
        server.join("Admin2", true);
        useTrollPotion(server, steve);
        assertEquals(2, Host.userLogs(plugins).size());
        // Each log line is a [HH:MM:SS] time followed by the warning text.
        assertTrue(Host.userLogs(plugins).get(1).matches("\\[\\d\\d:\\d\\d:\\d\\d\\] Steve tried Using a TrollPotion item\\."));
    }
}
