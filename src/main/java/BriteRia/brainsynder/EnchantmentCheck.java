/*
 * Applies two enchantment limits from Core.OPEnchants to the item in an interact, drop or
 * inventory click: the count of distinct enchantments against available, and each level against
 * max. The two tests are independent, so one item can raise several warnings in one event. Each
 * hit sets the event's cancelled state from cancelEvents instead of always cancelling.
 */
package BriteRia.brainsynder;

import BriteRia.brainsynder.Utils.HackType;
import BriteRia.brainsynder.Utils.WarnFrom;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Flags items carrying more distinct enchantments than Core.OPEnchants.available, or any single
 * level above Core.OPEnchants.max.
 */
public class EnchantmentCheck {

    public static void checkItem(PlayerInteractEvent e) {

        Player p = e.getPlayer();
        ItemStack item = p.getItemInHand();

        // Worked case: with available 3 and max 5, an item with four enchantments, two of them at
        // level 10, warns once here and twice in the loop below, three warnings in all.
        if (item.getEnchantments().size() > Core.OPEnchants.available) {
            e.setCancelled(Core.OPEnchants.cancelEvents);
            Core.warn(p, WarnFrom.USING, HackType.ENCHANT);
        }

        // Every enchantment is checked even after a hit, since there is no break, so one warning
        // is raised for each offending enchantment.
        for (Enchantment enc : item.getEnchantments().keySet()) {

            if (item.getEnchantmentLevel(enc) > Core.OPEnchants.max) {
                e.setCancelled(Core.OPEnchants.cancelEvents);
                Core.warn(p, WarnFrom.USING, HackType.ENCHANT);
            }
        }

    }

    public static void checkItem(PlayerDropItemEvent e) {

        Player p = e.getPlayer();
        ItemStack item = e.getItemDrop().getItemStack();

        if (item.getEnchantments().size() > Core.OPEnchants.available) {
            e.setCancelled(Core.OPEnchants.cancelEvents);
            Core.warn(p, WarnFrom.DROPING, HackType.ENCHANT);
        }

        for (Enchantment enc : item.getEnchantments().keySet()) {
            if (item.getEnchantmentLevel(enc) > Core.OPEnchants.max) {
                e.setCancelled(Core.OPEnchants.cancelEvents);
                Core.warn(p, WarnFrom.DROPING, HackType.ENCHANT);
            }
        }

    }

    /**
     * Runs only the count test, not the level test, and touches no event.
     */
    public static boolean checkItem(ItemStack item) {
        return item.getEnchantments().size() > Core.OPEnchants.available;
    }

    public static void check(InventoryClickEvent e) {
        ItemStack item = e.getCurrentItem();
        // An empty clicked slot gives null, so return before touching enchantments.
        if (item == null) return;

        if (item.getEnchantments().size() > Core.OPEnchants.available) {
            // Only the count test closes the clicker's inventory; the level test below leaves it
            // open.
            e.getWhoClicked().closeInventory();
            e.setCancelled(Core.OPEnchants.cancelEvents);
            Core.warn((Player) e.getWhoClicked(), WarnFrom.TAKING, HackType.ENCHANT);
        }

        for (Enchantment enc : item.getEnchantments().keySet()) {
            if (item.getEnchantmentLevel(enc) > Core.OPEnchants.max) {
                e.setCancelled(Core.OPEnchants.cancelEvents);
                Core.warn((Player) e.getWhoClicked(), WarnFrom.TAKING, HackType.ENCHANT);
            }
        }
    }
}
