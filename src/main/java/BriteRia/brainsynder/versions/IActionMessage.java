/*
 * A sender for one server version, which BroadcastMessage stores and forwards each message to.
 */
package BriteRia.brainsynder.versions;

import org.bukkit.entity.Player;

public interface IActionMessage {
    public void sendMessage(Player player, String text);
}
