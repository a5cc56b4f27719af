/*
 * Handles the /checkuser command by finding an online player from the first argument and reporting
 * which kinds of suspicious item they carry. The detection comes from the side-effect-free item
 * predicates of the four check classes, plus one inline boots test. The five results go back to
 * the sender as separate true/false lines.
 */
package BriteRia.brainsynder.Commands;

import BriteRia.brainsynder.HackListeners.CrashItemCheck;
import BriteRia.brainsynder.HackListeners.EnchantmentCheck;
import BriteRia.brainsynder.HackListeners.HackPotencyChecks;
import BriteRia.brainsynder.HackListeners.HackPotionsChecks;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CMD {
    public static void run(CommandSender sender, String[] args){
        // With no arguments only the usage line is sent, and any argument after the first is
        // ignored.
        if (args.length == 0){
            sender.sendMessage("/checkuser <name>");
        }else{
            Player p = Bukkit.getPlayer(args[0]);
            // getPlayer gives null when no online player matches, so the command stops here with a
            // message.
            if (p == null){
                sender.sendMessage("Player no found.");
                return;
            }
            check(sender, p);
        }
    }
    private static void check(CommandSender sender, Player p){
        boolean chest = false;
        boolean item = false;
        boolean enchant = false;
        boolean killer = false;
        boolean troll = false;
        //CrashChestCheck
        if (p.getInventory().getBoots() != null && p.getInventory().getBoots().getType() == Material.CHEST){
            // This is reached only when the boots slot holds a plain CHEST, and its display name
            // must match exactly for the flag to be set.
            ItemStack boots = p.getInventory().getBoots();
            if (boots.hasItemMeta()){
                if ("§6§lCOPY ME".equals(boots.getItemMeta().getDisplayName())){
                    chest = true;
                }
            }
        }
        // Each non-air stack goes through all four predicates, and |= keeps a flag true once any
        // stack sets it. For example, one over-enchanted sword among clean items still reports
        // OP-Enchants: true.
        for (ItemStack items : p.getInventory().getContents()){
            if (items != null){
                if (items.getType() != Material.AIR){
                    item |= CrashItemCheck.isCrashItem(items);
                    enchant |= EnchantmentCheck.checkItem(items);
                    killer |= HackPotencyChecks.checkItem(items);
                    troll |= HackPotionsChecks.checkItem(items);
                }
            }
        }

        sender.sendMessage("CrashChest: "+chest);
        sender.sendMessage("CrashItem: "+item);
        sender.sendMessage("OP-Enchants: "+enchant);
        sender.sendMessage("KillerPotion(s): "+killer);
        sender.sendMessage("TrollPotion(s): "+troll);
    }
}
