/*
 * Pairs a player with a text and hands both to BroadcastMessage, which sends it through the sender
 * chosen for the server version.
 */
package BriteRia.brainsynder.Utils;

import BriteRia.brainsynder.versions.BroadcastMessage;

import org.bukkit.entity.Player;

public class ActionMessage {
    private Player player;
    private String message;

    public ActionMessage(Player p, String message) {
        player = p;
        this.message = message;
    }

    public void sendAction() {
        BroadcastMessage.sendMessage(player, message);
    }
}
