package BriteRia.brainsynder.HackListeners;

import BriteRia.brainsynder.Core;
import BriteRia.brainsynder.Utils.HackType;
import BriteRia.brainsynder.Utils.WarnFrom;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Flags name tags whose display name is longer than the 30 characters an anvil lets a player type.
 * Hacked clients make such names to crash the clients that draw them, checked on interact, drop,
 * inventory click and interacting with an entity, which is how a name tag is applied.
 */
public class CrashItemCheck {
    public static void checkItem(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        if (isCrashItem(p.getItemInHand())) {
            // With permOver, holders of AHP.bypass leave the event alone. The warning is sent
            // either way.
            if (Core.permOver) {
                if (!p.hasPermission("AHP.bypass")) {
                    e.setCancelled(Core.CrashItem.cancelEvents);
                }
            } else {
                e.setCancelled(Core.CrashItem.cancelEvents);
            }
            Core.warn(p, WarnFrom.USING, HackType.ITEM);
        }
    }

    public static void checkItem(PlayerDropItemEvent e) {
        Player p = e.getPlayer();
        if (isCrashItem(e.getItemDrop().getItemStack())) {
            if (Core.permOver) {
                if (!p.hasPermission("AHP.bypass")) {
                    e.setCancelled(Core.CrashItem.cancelEvents);
                }
            } else {
                e.setCancelled(Core.CrashItem.cancelEvents);
            }
            Core.warn(p, WarnFrom.DROPING, HackType.ITEM);
        }
    }

    /**
     * The test that the handlers use, with no side effects, so callers can get a yes/no answer.
     */
    public static boolean isCrashItem(ItemStack item) {
        if (item.getType() == Material.NAME_TAG) {
            if (item.hasItemMeta()) {
                ItemMeta meta = item.getItemMeta();
                if (meta.getDisplayName() != null && meta.getDisplayName().length() > 30) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void check(InventoryClickEvent e) {
        // Clicks in the creative inventory are skipped entirely.
        if (e.getInventory().getType() == InventoryType.CREATIVE) return;
        if (e.getCurrentItem() == null) return;
        Player p = (Player) e.getWhoClicked();
        if (isCrashItem(e.getCurrentItem())) {
            if (Core.permOver) {
                if (!p.hasPermission("AHP.bypass")) {
                    p.closeInventory();
                    e.setCancelled(Core.CrashItem.cancelEvents);
                }
            } else {
                p.closeInventory();
                e.setCancelled(Core.CrashItem.cancelEvents);
            }
            Core.warn(p, WarnFrom.TAKING, HackType.ITEM);
        }
    }

    /**
     * Applying a name tag to an entity: the item in the player's hand is looked at.
     */
    public static void check(PlayerInteractEntityEvent e) {
        Player p = e.getPlayer();
        if (isCrashItem(p.getItemInHand())) {
            if (Core.permOver) {
                if (!p.hasPermission("AHP.bypass")) {
                    e.setCancelled(Core.CrashItem.cancelEvents);
                }
            } else {
                e.setCancelled(Core.CrashItem.cancelEvents);
            }
            Core.warn(p, WarnFrom.USING, HackType.ITEM);
        }
    }
}
