/*
 * Checks each of the plug-in's item checks by firing use, drop, chest-click and melee events for
 * one player and reading whether they ended cancelled. Each test calls start, which loads the
 * plug-in into a new server over the shared temporary plugins folder, so config.yml and
 * UserLogs.txt carry over between two start calls in one test. The tests pin the default
 * thresholds: five effects at amplifier 0 is a TrollPotion, amplifier 4 a KillerPotion, four
 * enchantments or level 6 over-enchanted, and a name over 30 characters a crash item.
 */
package BriteRia.brainsynder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Material;
import org.bukkit.craftbukkit.StandInPlayer;
import org.bukkit.craftbukkit.StandInServer;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChecksTest {
    static final String COPY_ME = "§6§lCOPY ME";

    @TempDir
    File plugins;

    StandInServer server;
    StandInPlayer steve;

    /**
     * Replaces both server and steve, so a second call in a test works on a fresh server and
     * player.
     */
    void start(String configYml) throws Exception {
        server = Host.start(plugins, configYml);
        steve = server.join("Steve", false);
    }

    boolean use(ItemStack item) {
        steve.setItemInHand(item);
        return Host.cancelled(server, new PlayerInteractEvent(steve));
    }

    boolean drop(ItemStack item) {
        return Host.cancelled(server, new PlayerDropItemEvent(steve, item));
    }

    boolean click(ItemStack item) {
        // The check closes the inventory only when it cancels the click, so the flag is reset here
        // and must end equal to the cancelled result.
        steve.inventoryClosed = false;
        boolean cancelled = Host.cancelled(server, new InventoryClickEvent(steve, InventoryType.CHEST, item));
        assertEquals(cancelled, steve.inventoryClosed);
        return cancelled;
    }

    /** Use, drop and a click in a chest are cancelled; a click in the creative inventory is not. */
    void assertCaught(ItemStack item) {
        assertTrue(use(item));
        assertTrue(drop(item));
        assertTrue(click(item));
        // Clicks in the creative inventory are returned from early, so the same item passes there.
        assertFalse(Host.cancelled(server, new InventoryClickEvent(steve, InventoryType.CREATIVE, item)));
    }

    @Test
    void trollPotions() throws Exception {
        start(null);
        assertCaught(Host.potion(5, 0));
        assertFalse(use(Host.potion(4, 0)));
        assertEquals(3, Host.userLogs(plugins).size());
        assertTrue(Host.userLogs(plugins).get(1).endsWith("] Steve tried Droping a TrollPotion item."));
    }

    @Test
    void killerPotions() throws Exception {
        start(null);
        // A single effect at amplifier 4 is caught as a KillerPotion while amplifier 3 passes.
        assertCaught(Host.potion(1, 4));
        assertFalse(use(Host.potion(1, 3)));
    }

    @Test
    void overEnchantedItemsByCountLevelAndMeleeHit() throws Exception {
        start(null);
        // Four enchantments exceed the allowed 3, and one enchantment at level 6 exceeds MaxLevel
        // 5; three at level 5 sit at both limits and pass.
        assertCaught(Host.sword(4, 1));
        assertCaught(Host.sword(1, 6));
        assertFalse(use(Host.sword(3, 5)));
        steve.setItemInHand(Host.sword(1, 6));
        // A melee hit is judged by the attacker's item in hand.
        assertTrue(Host.cancelled(server, new EntityDamageByEntityEvent(steve)));
        steve.setItemInHand(Host.sword(3, 5));
        assertFalse(Host.cancelled(server, new EntityDamageByEntityEvent(steve)));
    }

    @Test
    void crashChestsCancelByTheirOwnSetting() throws Exception {
        start(null);
        assertCaught(Host.named(Material.CHEST, COPY_ME));
        assertCaught(Host.named(Material.TRAPPED_CHEST, COPY_ME));
        assertFalse(use(Host.named(Material.CHEST, "COPY ME")));

        // HackedPotions stops cancelling while CrashChest keeps cancelling, so each check follows
        // only its own CancelEvents.
        start("HackedPotions:\n  CancelEvents: false\nCrashChest:\n  CancelEvents: true\n");
        assertTrue(use(Host.named(Material.CHEST, COPY_ME)));
        assertFalse(use(Host.potion(5, 0)));
    }

    @Test
    void emptyClicksAndUnnamedChestsAndNameTagsPassWithoutAnError() throws Exception {
        start(null);
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            // A click on an empty slot carries a null item and is returned from before any check.
            assertFalse(click(null));
            ItemStack chest = Host.named(Material.CHEST, null);
            assertFalse(use(chest) || drop(chest) || click(chest));
            assertFalse(use(Host.named(Material.NAME_TAG, null)));
            // An unnamed chest in the boots slot makes /checkuser read a chest with no display
            // name.
            steve.getInventory().setBoots(chest);
            server.dispatchCommand(server.join("Admin", true), "checkuser Steve");
        } finally {
            System.setOut(console);
        }
        assertFalse(printed.toString().contains("Could not pass"), printed.toString());
    }

    @Test
    void crashItems() throws Exception {
        start(null);
        StandInPlayer admin = server.join("Admin", true);
        // Thirty-one characters, one over the limit; substring(1) leaves 30, which passes because
        // the test is length greater than 30.
        String name31 = "1234567890123456789012345678901";
        steve.setItemInHand(Host.named(Material.NAME_TAG, name31));
        assertTrue(Host.cancelled(server, new PlayerInteractEntityEvent(steve)));
        assertEquals("§eWARNING!!! §6>> §cSteve tried Using a Crash Item!", admin.actionBar.get(0));
        // The log names the type CrashItem, while the action bar says Crash Item.
        assertTrue(Host.userLogs(plugins).get(0).endsWith("] Steve tried Using a CrashItem item."));
        steve.setItemInHand(Host.named(Material.NAME_TAG, name31.substring(1)));
        assertFalse(Host.cancelled(server, new PlayerInteractEntityEvent(steve)));
        assertCaught(Host.named(Material.NAME_TAG, name31));

        // Applying a name tag to an entity counts as use, so turning off onUse lets it through
        // while the drop check still cancels.
        start("CrashItem:\n  Track:\n    onUse:\n      Enabled: false\n");
        steve.setItemInHand(Host.named(Material.NAME_TAG, name31));
        assertFalse(Host.cancelled(server, new PlayerInteractEntityEvent(steve)));
        assertTrue(drop(Host.named(Material.NAME_TAG, name31)));
    }

    @Test
    void aTrackToggleAndCancelEventsAreReadFromConfig() throws Exception {
        // Drop tracking is turned off for HackedPotions only, and cancelling is turned off for
        // Potency only.
        start("HackedPotions:\n  Track:\n    onDrop:\n      Enabled: false\nPotency:\n  CancelEvents: false\n");
        assertFalse(drop(Host.potion(5, 0)));
        assertEquals(0, Host.userLogs(plugins).size());
        assertTrue(use(Host.potion(5, 0)));

        // The KillerPotion use is not cancelled but still logged, at index 1 after the TrollPotion
        // use at index 0.
        assertFalse(use(Host.potion(1, 4)));
        assertTrue(Host.userLogs(plugins).get(1).endsWith("] Steve tried Using a KillerPotion item."));
    }

    @Test
    void permissionOverrideLetsBypassHoldersThroughAndStillReportsThem() throws Exception {
        start("PermissionOverride: true\n");
        StandInPlayer alex = server.join("Alex", false);
        alex.grant("AHP.bypass");
        // A holder of AHP.bypass under PermissionOverride is let through yet still logged, while
        // Steve, without the permission, is still cancelled.
        assertFalse(Host.cancelled(server, new PlayerDropItemEvent(alex, Host.sword(4, 1))));
        assertTrue(Host.userLogs(plugins).get(0).endsWith("] Alex tried Droping a OP-Enchanted item."));
        assertTrue(drop(Host.sword(4, 1)));
    }
}
