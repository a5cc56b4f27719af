package BriteRia.brainsynder.versions;

import BriteRia.brainsynder.versions.v1_9_R1.ActionMessage;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class BroadcastMessage {
    private static IActionMessage message;

    /**
     * Sets the shared static sender. Until one instance exists, sendMessage throws
     * NullPointerException.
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
     * "org.bukkit.craftbukkit.v1_9_R1" gives "v1_9_R1" after substring(23), and charAt(3) is '9'.
     * Only that one digit is read.
     */
    public static boolean isSupported() {
        int ver = Integer.parseInt(Character
                .toString(Bukkit.getServer().getClass().getPackage().getName().substring(23).charAt(3)));
        if (ver >= 9)
            return true;
        return false;
    }
}
