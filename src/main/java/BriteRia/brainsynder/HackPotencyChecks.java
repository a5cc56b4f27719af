/*
 * Checks potion items for custom effects whose amplifier exceeds Core.Potency.available, on
 * interact, drop and inventory click. Each path requires Material.POTION and item meta, then casts
 * the meta to PotionMeta and walks the custom effects. For each effect over the limit it sets the
 * event's cancelled state from Core.Potency.cancelEvents and warns through Core.warn.
 */
package BriteRia.brainsynder;

import BriteRia.brainsynder.Utils.HackType;
import BriteRia.brainsynder.Utils.WarnFrom;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.meta.PotionMeta;
import org.bukkit.potion.PotionEffect;

public class HackPotencyChecks {


    public static void checkItem(PlayerInteractEvent e) {

        Player p = e.getPlayer();


        if (p.getItemInHand().getType() == Material.POTION) {
            if (p.getItemInHand().hasItemMeta()) {
                PotionMeta pMeta = (PotionMeta) p.getItemInHand().getItemMeta();


                // Only custom effects are examined, not the potion's base type. Bukkit amplifiers
                // start at 0 for level I, so with available set to 1, an effect at level III
                // (amplifier 2) is flagged and level II passes.
                for (PotionEffect pEffect : pMeta.getCustomEffects()) {
                    if (pEffect.getAmplifier() > Core.Potency.available) {
                        e.setCancelled(Core.Potency.cancelEvents);
                        Core.warn(p, WarnFrom.USING, HackType.POTENCY);
                    }
                }
            }
        }


    }

    public static void checkItem(PlayerDropItemEvent e) {

        Player p = e.getPlayer();


        if (e.getItemDrop().getItemStack().getType() == Material.POTION) {
            if (e.getItemDrop().getItemStack().hasItemMeta()) {
                PotionMeta pMeta = (PotionMeta) e.getItemDrop().getItemStack().getItemMeta();


                // There is no break after a hit, so a potion with two over-limit effects warns
                // twice on one drop.
                for (PotionEffect pEffect : pMeta.getCustomEffects()) {
                    if (pEffect.getAmplifier() > Core.Potency.available) {
                        e.setCancelled(Core.Potency.cancelEvents);
                        Core.warn(p, WarnFrom.DROPING, HackType.POTENCY);
                    }
                }
            }
        }

    }

    public static void check(InventoryClickEvent e) {
        // An empty clicked slot returns null, so bail out before any getType call.
        if (e.getCurrentItem() == null) return;


        if (e.getCurrentItem().getType() == Material.POTION) {
            if (e.getCurrentItem().hasItemMeta()) {
                PotionMeta pMeta = (PotionMeta) e.getCurrentItem().getItemMeta();


                for (PotionEffect pEffect : pMeta.getCustomEffects()) {
                    if (pEffect.getAmplifier() > Core.Potency.available) {
                        e.setCancelled(Core.Potency.cancelEvents);
                        Core.warn((Player) e.getWhoClicked(), WarnFrom.TAKING, HackType.POTENCY);
                    }
                }
            }
        }

    }


}
