/*
 * Flags items whose enchantments go past either of two configured limits: more enchantments than
 * Core.OPEnchants.available, or any single level above Core.OPEnchants.max. The interact, drop and
 * click handlers apply both rules in turn. They cancel per the shared setting unless permOver lets
 * a player holding AHP.bypass through, and they warn every time a rule fires. checkItem(ItemStack)
 * answers the same question without side effects and is the form the /checkuser command calls.
 */
package BriteRia.brainsynder.HackListeners;

import BriteRia.brainsynder.Core;
import BriteRia.brainsynder.Utils.HackType;
import BriteRia.brainsynder.Utils.WarnFrom;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class EnchantmentCheck {

    public static void checkItem(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        ItemStack item = p.getItemInHand();
        // Both rules are tested independently and each match warns, so one event can produce
        // several warnings. With available 3 and max 5, an item holding four enchantments, two of
        // them at level 10, warns three times: once for the count and once for each high level.
        if (item.getEnchantments().size() > Core.OPEnchants.available) {
            if (Core.permOver) {
                if (!p.hasPermission("AHP.bypass")) {
                    e.setCancelled(Core.OPEnchants.cancelEvents);
                }
            } else {
                e.setCancelled(Core.OPEnchants.cancelEvents);
            }
            Core.warn(p, WarnFrom.USING, HackType.ENCHANT);
        }
        // Every enchantment is checked without breaking out of the loop, which is why each level
        // over max adds its own warning and cancel call.
        for (Enchantment enc : item.getEnchantments().keySet()) {
            if (item.getEnchantmentLevel(enc) > Core.OPEnchants.max){
                if (Core.permOver) {
                    if (!p.hasPermission("AHP.bypass")) {
                        e.setCancelled(Core.OPEnchants.cancelEvents);
                    }
                } else {
                    e.setCancelled(Core.OPEnchants.cancelEvents);
                }
                Core.warn(p, WarnFrom.USING, HackType.ENCHANT);
            }
        }
    }

    public static void checkItem(PlayerDropItemEvent e) {
        Player p = e.getPlayer();
        ItemStack item = e.getItemDrop().getItemStack();
        // This works like the interact version.
        if (item.getEnchantments().size() > Core.OPEnchants.available) {
            if (Core.permOver) {
                if (!p.hasPermission("AHP.bypass")) {
                    e.setCancelled(Core.OPEnchants.cancelEvents);
                }
            } else {
                e.setCancelled(Core.OPEnchants.cancelEvents);
            }
            Core.warn(p, WarnFrom.DROPING, HackType.ENCHANT);
        }
        for (Enchantment enc : item.getEnchantments().keySet()) {
            if (item.getEnchantmentLevel(enc) > Core.OPEnchants.max){
                if (Core.permOver) {
                    if (!p.hasPermission("AHP.bypass")) {
                        e.setCancelled(Core.OPEnchants.cancelEvents);
                    }
                } else {
                    e.setCancelled(Core.OPEnchants.cancelEvents);
                }
                Core.warn(p, WarnFrom.DROPING, HackType.ENCHANT);
            }
        }
    }
    /**
     * Returns at the first rule met, and the order does not change the result because false comes
     * only after both rules fail. An item with no enchantments gives false as long as available is
     * not negative.
     */
    public static boolean checkItem(ItemStack item) {
        for (Enchantment enc : item.getEnchantments().keySet()) {
            if (item.getEnchantmentLevel(enc) > Core.OPEnchants.max){
                return true;
            }
        }
        if (item.getEnchantments().size() > Core.OPEnchants.available) {
            return true;
        }
        return false;
    }

    public static void check(InventoryClickEvent e) {
        // Creative inventories and clicks on empty slots are skipped before any item access, as in
        // the other click checks.
        if (e.getInventory().getType() == InventoryType.CREATIVE) return;
        if (e.getCurrentItem() == null) return;
        Player p = (Player) e.getWhoClicked();
        ItemStack item = e.getCurrentItem();
        // Here both rules also close the inventory; under permOver, only for non-bypass players.
        if (item.getEnchantments().size() > Core.OPEnchants.available) {
            if (Core.permOver) {
                if (!p.hasPermission("AHP.bypass")) {
                    // The inventory is closed for every rule that fires, so an item failing both
                    // rules, or holding several high levels, gets closeInventory called more than
                    // once.
                    e.getWhoClicked().closeInventory();
                    e.setCancelled(Core.OPEnchants.cancelEvents);
                }
            } else {
                e.getWhoClicked().closeInventory();
                e.setCancelled(Core.OPEnchants.cancelEvents);
            }
            Core.warn(p, WarnFrom.TAKING, HackType.ENCHANT);
        }
        for (Enchantment enc : item.getEnchantments().keySet()) {
            if (item.getEnchantmentLevel(enc) > Core.OPEnchants.max){
                if (Core.permOver) {
                    if (!p.hasPermission("AHP.bypass")) {
                        e.getWhoClicked().closeInventory();
                        e.setCancelled(Core.OPEnchants.cancelEvents);
                    }
                } else {
                    e.getWhoClicked().closeInventory();
                    e.setCancelled(Core.OPEnchants.cancelEvents);
                }
                Core.warn(p, WarnFrom.TAKING, HackType.ENCHANT);
            }
        }
    }
}
