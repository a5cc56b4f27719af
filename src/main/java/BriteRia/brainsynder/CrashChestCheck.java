/*
 * Detects chests or trapped chests whose display name equals one exact marker string, in three
 * player events and in a plain item test. Each event handler reads the item involved and requires
 * item meta before reading its name. On a match it cancels the event outright and reports through
 * Core.warn with the action (using, dropping, taking) and the chest category. Unlike the other
 * item checks, cancellation here is not controlled by a config flag.
 */
package BriteRia.brainsynder;

import BriteRia.brainsynder.Utils.HackType;
import BriteRia.brainsynder.Utils.WarnFrom;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CrashChestCheck {


    public static void checkItem(PlayerInteractEvent e) {

        Player p = e.getPlayer();
        // The held item is what gets tested, not any block that was clicked.
        ItemStack item = p.getItemInHand();

        if ((item.getType() == Material.CHEST) || (item.getType() == Material.TRAPPED_CHEST)) {
            if (item.hasItemMeta()) {
                ItemMeta meta = item.getItemMeta();
                // The literal is the receiver of equals, so a meta with no display name gives
                // false instead of throwing.
                if ("§6§lCOPY ME".equals(meta.getDisplayName())) {
                    e.setCancelled(true);
                    Core.warn(p, WarnFrom.USING, HackType.CHEST);
                }
            }
        }

    }

    public static void checkItem(PlayerDropItemEvent e) {

        Player p = e.getPlayer();
        // The stack is read from the dropped item entity, so the test applies to the item that is
        // leaving the inventory.
        ItemStack item = e.getItemDrop().getItemStack();

        if ((item.getType() == Material.CHEST) || (item.getType() == Material.TRAPPED_CHEST)) {
            if (item.hasItemMeta()) {
                ItemMeta meta = item.getItemMeta();
                if ("§6§lCOPY ME".equals(meta.getDisplayName())) {
                    e.setCancelled(true);
                    Core.warn(p, WarnFrom.DROPING, HackType.CHEST);
                }
            }
        }

    }

    /**
     * Runs the same test as the handlers but only returns the verdict, leaving any action to the
     * caller; unlike check, it has no null guard.
     */
    public static boolean isCrashChest(ItemStack item) {
        if ((item.getType() == Material.CHEST) || (item.getType() == Material.TRAPPED_CHEST))
            if (item.hasItemMeta()) {
                ItemMeta meta = item.getItemMeta();
                return "§6§lCOPY ME".equals(meta.getDisplayName());
            }
        return false;
    }


    public static void check(InventoryClickEvent e) {

        ItemStack item = e.getCurrentItem();
        // An empty clicked slot yields null here, so return before reading a type.
        if (item == null) return;


        if ((item.getType() == Material.CHEST) || (item.getType() == Material.TRAPPED_CHEST)) {

            if (item.hasItemMeta()) {
                ItemMeta meta = item.getItemMeta();

                if ("§6§lCOPY ME".equals(meta.getDisplayName())) {
                    e.setCancelled(true);
                    Core.warn((Player) e.getWhoClicked(), WarnFrom.TAKING, HackType.CHEST);
                }
            }
        }

    }
}
