/*
 * Flags potions carrying more than four custom effects. The limit of four is fixed in the code,
 * while the reaction follows Core.HackedPotionsVar.cancelEvents and the permOver/AHP.bypass rule
 * shared with the other checks. Each handler warns at most once per event, and
 * checkItem(ItemStack) returns the same verdict without touching any event.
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
import org.bukkit.inventory.meta.PotionMeta;

public class HackPotionsChecks {
    public static void checkItem(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        if (p.getItemInHand().getType() == Material.POTION) {
            if (p.getItemInHand().hasItemMeta()) {
                PotionMeta pMeta = (PotionMeta) p.getItemInHand().getItemMeta();
                // The count is compared with a literal 4, not a config value, so a potion with
                // five custom effects is flagged while one with four passes.
                if (pMeta.getCustomEffects().size() > 4) {
                    if (Core.permOver) {
                        if (!p.hasPermission("AHP.bypass")) {
                            e.setCancelled(Core.HackedPotionsVar.cancelEvents);
                        }
                    } else {
                        e.setCancelled(Core.HackedPotionsVar.cancelEvents);
                    }
                    // Unlike the potency check, this is one test per item, so the warning fires
                    // once per event.
                    Core.warn(p, WarnFrom.USING, HackType.POTIONS);
                }
            }
        }
    }

    public static void checkItem(PlayerDropItemEvent e) {
        Player p = e.getPlayer();
        if (e.getItemDrop().getItemStack().getType() == Material.POTION) {
            if (e.getItemDrop().getItemStack().hasItemMeta()) {
                PotionMeta pMeta = (PotionMeta) e.getItemDrop().getItemStack().getItemMeta();
                // Dropping follows the same rule, with the warning tagged DROPING so it names how
                // the item was met.
                if (pMeta.getCustomEffects().size() > 4) {
                    if (Core.permOver) {
                        if (!p.hasPermission("AHP.bypass")) {
                            e.setCancelled(Core.HackedPotionsVar.cancelEvents);
                        }
                    } else {
                        e.setCancelled(Core.HackedPotionsVar.cancelEvents);
                    }
                    Core.warn(p, WarnFrom.DROPING, HackType.POTIONS);
                }
            }
        }
    }

    /**
     * Gives false for anything that is not a potion or has no meta, and otherwise only counts
     * custom effects, ignoring their amplifiers.
     */
    public static boolean checkItem(ItemStack item) {
        if (item.getType() == Material.POTION) {
            if (item.hasItemMeta()) {
                PotionMeta pMeta = (PotionMeta) item.getItemMeta();
                if (pMeta.getCustomEffects().size() > 4) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void check(InventoryClickEvent e) {
        // Creative inventory views are left alone, so items clicked there are never checked by
        // this handler.
        if (e.getInventory().getType() == InventoryType.CREATIVE) return;
        if (e.getCurrentItem() == null) return;
        Player p = (Player) e.getWhoClicked();
        if (e.getCurrentItem().getType() == Material.POTION) {
            if (e.getCurrentItem().hasItemMeta()) {
                PotionMeta pMeta = (PotionMeta) e.getCurrentItem().getItemMeta();
                if (pMeta.getCustomEffects().size() > 4) {
                    // Under permOver, the inventory is closed and the event set only for
                    // non-bypass players. The warning is sent regardless.
                    if (Core.permOver) {
                        if (!p.hasPermission("AHP.bypass")) {
                            // closeInventory runs whatever cancelEvents says, so even with
                            // cancelling turned off a player without bypass loses the open view.
                            e.getWhoClicked().closeInventory();
                            e.setCancelled(Core.HackedPotionsVar.cancelEvents);
                        }
                    } else {
                        e.getWhoClicked().closeInventory();
                        e.setCancelled(Core.HackedPotionsVar.cancelEvents);
                    }
                    Core.warn(p, WarnFrom.TAKING, HackType.POTIONS);
                }
            }
        }
    }
}
