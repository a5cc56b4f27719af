/*
 * Picks the v1_9_R1 or v1_8_R3 sender from the server's package version and routes each static
 * sendMessage call to it.
 */
package BriteRia.brainsynder.versions;

import BriteRia.brainsynder.versions.v1_9_R1.ActionMessage;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class BroadcastMessage {
    private static IActionMessage message;

    /**
     * Must run before sendMessage, because only this constructor fills the shared static field
     * that sendMessage reads.
     */
    public BroadcastMessage() {
        if (isSupported()) {
            message = new ActionMessage();
        } else {
            message = new BriteRia.brainsynder.versions.v1_8_R3.ActionMessage();
        }
    }

    public static void sendMessage(Player player, String text) {
        message.sendMessage(player, text);
    }

    /**
     * "org.bukkit.craftbukkit.v1_9_R1" gives "v1_9_R1" after substring(23), and the number between
     * the first two underscores is 9 (10 for "v1_10_R1").
     */
    public static boolean isSupported() {
        int ver = Integer.parseInt(Bukkit.getServer().getClass().getPackage().getName().substring(23).split("_")[1]);
        // Servers whose number is 8, as in v1_8_R3, get the older sender.
        if (ver >= 9)
            return true;
        return false;
    }
}
