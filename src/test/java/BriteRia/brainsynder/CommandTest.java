/*
 * Runs /checkuser as an operator on a player carrying an apple, a KillerPotion, an over-enchanted
 * sword and a crash chest in the boots slot, and checks that the five report lines come in a fixed
 * order, one per check; it also checks the replies with no name and with an unknown name, and that
 * the checked player receives nothing.
 */
package BriteRia.brainsynder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Material;
import org.bukkit.craftbukkit.StandInPlayer;
import org.bukkit.craftbukkit.StandInServer;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandTest {
    @TempDir
    File plugins;

    @Test
    void checkUserReportsWhatAnOnlinePlayerCarries() throws Exception {
        StandInServer server = Host.start(plugins, null);
        StandInPlayer admin = server.join("Admin", true);
        StandInPlayer steve = server.join("Steve", false);
        steve.getInventory().addItem(new ItemStack(Material.APPLE));
        // One effect at amplifier 9 makes a KillerPotion but not a TrollPotion, and a sword at
        // level 10 is over MaxLevel 5.
        steve.getInventory().addItem(Host.potion(1, 9));
        steve.getInventory().addItem(Host.sword(1, 10));
        steve.getInventory().setBoots(Host.named(Material.CHEST, "§6§lCOPY ME"));

        assertTrue(server.dispatchCommand(admin, "checkuser Steve"));
        assertEquals(Arrays.asList("CrashChest: true", "CrashItem: false", "OP-Enchants: true",
                "KillerPotion(s): true", "TrollPotion(s): false"), admin.chat);

        admin.chat.clear();
        server.dispatchCommand(admin, "checkuser");
        server.dispatchCommand(admin, "checkuser Nobody");
        // The reply text is checked exactly as sent, including "no found".
        assertEquals(Arrays.asList("/checkuser <name>", "Player no found."), admin.chat);
        assertEquals(Collections.emptyList(), steve.chat);
    }
}
