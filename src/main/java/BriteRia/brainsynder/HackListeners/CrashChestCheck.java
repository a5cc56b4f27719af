/*
 * Detects chests and trapped chests that carry a fixed display name, and reacts when a player
 * uses, drops or clicks one. The three event handlers share one pattern: match the item, then
 * cancel according to Core.CrashChest.cancelEvents unless permOver is on and the player holds
 * AHP.bypass, then send Core.warn tagged with how the item was met. isCrashChest runs the same
 * test with no side effects, for callers that only need a yes or no.
 */
package BriteRia.brainsynder.HackListeners;

import BriteRia.brainsynder.Core;
import BriteRia.brainsynder.Utils.HackType;
import BriteRia.brainsynder.Utils.WarnFrom;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CrashChestCheck {
    public static void checkItem(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        ItemStack item = p.getItemInHand();
        // Both chest materials are matched, and any other type, a chest without meta or one with a
        // different name leaves the event untouched.
        if (item.getType() == Material.CHEST || item.getType() == Material.TRAPPED_CHEST) {
            if (item.hasItemMeta()) {
                ItemMeta meta = item.getItemMeta();
                if ("§6§lCOPY ME".equals(meta.getDisplayName())) {
                    if (Core.permOver) {
                        if (!p.hasPermission("AHP.bypass")) {
                            // The configured flag is passed straight through, so with cancelEvents
                            // false the event is marked not cancelled instead of being left as it
                            // was.
                            e.setCancelled(Core.CrashChest.cancelEvents);
                        }
                    } else {
                        e.setCancelled(Core.CrashChest.cancelEvents);
                    }
                    // The warning sits outside the permission branch, so bypass players are still
                    // reported even though their event is not changed.
                    Core.warn(p, WarnFrom.USING, HackType.CHEST);
                }
            }
        }
    }
    public static void checkItem(PlayerDropItemEvent e) {
        Player p = e.getPlayer();
        ItemStack item = e.getItemDrop().getItemStack();
        if (item.getType() == Material.CHEST || item.getType() == Material.TRAPPED_CHEST) {
            if (item.hasItemMeta()) {
                ItemMeta meta = item.getItemMeta();
                if ("§6§lCOPY ME".equals(meta.getDisplayName())) {
                    if (Core.permOver) {
                        if (!p.hasPermission("AHP.bypass")) {
                            e.setCancelled(Core.CrashChest.cancelEvents);
                        }
                    } else {
                        e.setCancelled(Core.CrashChest.cancelEvents);
                    }
                    Core.warn(p, WarnFrom.DROPING, HackType.CHEST);
                }
            }
        }
    }

    /**
     * No event or player is involved, so nothing is cancelled or warned here, and the item must be
     * non-null for getType to succeed.
     */
    public static boolean isCrashChest(ItemStack item) {
        if (item.getType() == Material.CHEST || item.getType() == Material.TRAPPED_CHEST) {
            if (item.hasItemMeta()) {
                ItemMeta meta = item.getItemMeta();
                if ("§6§lCOPY ME".equals(meta.getDisplayName())) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void check(InventoryClickEvent e) {
        // Clicks inside a creative inventory are ignored, and so is a click with no current item,
        // which would otherwise fail on getType below.
        if (e.getInventory().getType() == InventoryType.CREATIVE) return;
        if (e.getCurrentItem() == null) return;
        Player p = (Player) e.getWhoClicked();
        ItemStack item = e.getCurrentItem();
        if (item.getType() == Material.CHEST || item.getType() == Material.TRAPPED_CHEST) {
            if (item.hasItemMeta()) {
                ItemMeta meta = item.getItemMeta();
                if ("§6§lCOPY ME".equals(meta.getDisplayName())) {
                    if (Core.permOver) {
                        if (!p.hasPermission("AHP.bypass")) {
                            // The inventory is closed whatever cancelEvents says, and only the
                            // cancel itself follows the setting.
                            p.closeInventory();
                            e.setCancelled(Core.CrashChest.cancelEvents);
                        }
                    } else {
                        p.closeInventory();
                        e.setCancelled(Core.CrashChest.cancelEvents);
                    }
                    Core.warn(p, WarnFrom.TAKING, HackType.CHEST);
                }
            }
        }
    }
}
