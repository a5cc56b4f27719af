/*
 * Flags potions whose custom effects carry an amplifier above Core.Potency.available. Each of the
 * interact, drop and click handlers reads the relevant stack and walks its custom effects. For
 * every effect over the limit it applies the configured cancel, which is skipped for AHP.bypass
 * holders when permOver is set, and sends a warning. checkItem(ItemStack) gives the same verdict
 * with no side effects.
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
import org.bukkit.potion.PotionEffect;

public class HackPotencyChecks {
    public static void checkItem(PlayerInteractEvent e) {
        Player p = e.getPlayer();
        // Only Material.POTION is examined, and this type test is what the PotionMeta cast below
        // relies on.
        if (p.getItemInHand().getType() == Material.POTION) {
            if (p.getItemInHand().hasItemMeta()) {
                PotionMeta pMeta = (PotionMeta) p.getItemInHand().getItemMeta();
                // Only the custom effects list is read, so the base potion type never counts
                // toward the limit.
                for (PotionEffect pEffect : pMeta.getCustomEffects()) {
                    // Bukkit amplifiers start at 0 for level I. With available 4, an effect at
                    // level V (amplifier 4) passes, while one at level VI (amplifier 5) is
                    // flagged.
                    if (pEffect.getAmplifier() > Core.Potency.available) {
                        if (Core.permOver) {
                            if (!p.hasPermission("AHP.bypass")) {
                                e.setCancelled(Core.Potency.cancelEvents);
                            }
                        } else {
                            e.setCancelled(Core.Potency.cancelEvents);
                        }
                        // The warning sits inside the loop, so a potion with three effects over
                        // the limit warns three times in one event.
                        Core.warn(p, WarnFrom.USING, HackType.POTENCY);
                    }
                }
            }
        }
    }

    public static boolean checkItem(ItemStack item) {
        if (item.getType() == Material.POTION) {
            if (item.hasItemMeta()) {
                PotionMeta pMeta = (PotionMeta) item.getItemMeta();
                for (PotionEffect pEffect : pMeta.getCustomEffects()) {
                    if (pEffect.getAmplifier() > Core.Potency.available) {
                        // Returns on the first effect over the limit, and a potion without meta or
                        // without custom effects gives false.
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void checkItem(PlayerDropItemEvent e) {
        Player p = e.getPlayer();
        if (e.getItemDrop().getItemStack().getType() == Material.POTION) {
            if (e.getItemDrop().getItemStack().hasItemMeta()) {
                PotionMeta pMeta = (PotionMeta) e.getItemDrop().getItemStack().getItemMeta();
                for (PotionEffect pEffect : pMeta.getCustomEffects()) {
                    if (pEffect.getAmplifier() > Core.Potency.available) {
                        if (Core.permOver) {
                            if (!p.hasPermission("AHP.bypass")) {
                                e.setCancelled(Core.Potency.cancelEvents);
                            }
                        } else {
                            e.setCancelled(Core.Potency.cancelEvents);
                        }
                        Core.warn(p, WarnFrom.DROPING, HackType.POTENCY);
                    }
                }
            }
        }
    }

    public static void check(InventoryClickEvent e) {
        if (e.getInventory().getType() == InventoryType.CREATIVE) return;
        // A click on an empty slot has no current item, and returning here keeps the repeated
        // getCurrentItem calls below from failing.
        if (e.getCurrentItem() == null) return;
        Player p = (Player) e.getWhoClicked();
        if (e.getCurrentItem().getType() == Material.POTION) {
            if (e.getCurrentItem().hasItemMeta()) {
                PotionMeta pMeta = (PotionMeta) e.getCurrentItem().getItemMeta();
                for (PotionEffect pEffect : pMeta.getCustomEffects()) {
                    if (pEffect.getAmplifier() > Core.Potency.available) {
                        // Under permOver, the inventory is closed and the event set only for
                        // non-bypass players. The warning is sent regardless.
                        if (Core.permOver) {
                            if (!p.hasPermission("AHP.bypass")) {
                                e.getWhoClicked().closeInventory();
                                e.setCancelled(Core.Potency.cancelEvents);
                            }
                        } else {
                            e.getWhoClicked().closeInventory();
                            e.setCancelled(Core.Potency.cancelEvents);
                        }
                        Core.warn(p, WarnFrom.TAKING, HackType.POTENCY);
                    }
                }
            }
        }
    }
}
