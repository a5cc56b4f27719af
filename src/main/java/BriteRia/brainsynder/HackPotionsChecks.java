/*
 * Flags potions carrying more than four custom effects, on interact, drop and inventory click.
 * Each path requires Material.POTION and item meta before casting to PotionMeta. It then sets the
 * event's cancelled state from Core.HackedPotionsVar.cancelEvents and reports once through
 * Core.warn.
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

public class HackPotionsChecks {


    public static void checkItem(PlayerInteractEvent e) {

        Player p = e.getPlayer();


        if (p.getItemInHand().getType() == Material.POTION) {
            if (p.getItemInHand().hasItemMeta()) {
                PotionMeta pMeta = (PotionMeta) p.getItemInHand().getItemMeta();


                // The limit is fixed in code, not read from Core: five or more custom effects
                // trigger the check and four pass. Base potion effects are not counted.
                if (pMeta.getCustomEffects().size() > 4) {
                    e.setCancelled(Core.HackedPotionsVar.cancelEvents);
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


                if (pMeta.getCustomEffects().size() > 4) {
                    e.setCancelled(Core.HackedPotionsVar.cancelEvents);
                    Core.warn(p, WarnFrom.DROPING, HackType.POTIONS);
                }
            }
        }

    }

    public static void check(InventoryClickEvent e) {
        // Null means the clicked slot is empty.
        if (e.getCurrentItem() == null) return;


        if (e.getCurrentItem().getType() == Material.POTION) {
            if (e.getCurrentItem().hasItemMeta()) {
                PotionMeta pMeta = (PotionMeta) e.getCurrentItem().getItemMeta();


                if (pMeta.getCustomEffects().size() > 4) {
                    // Only the click path closes the inventory; the use and drop paths leave it
                    // open.
                    e.getWhoClicked().closeInventory();
                    e.setCancelled(Core.HackedPotionsVar.cancelEvents);
                    Core.warn((Player) e.getWhoClicked(), WarnFrom.TAKING, HackType.POTIONS);
                }
            }
        }

    }


}
