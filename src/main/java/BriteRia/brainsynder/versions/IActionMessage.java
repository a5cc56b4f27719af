package BriteRia.brainsynder.versions;

import org.bukkit.entity.Player;

/**
 * Each server version supplies its own implementation, and BroadcastMessage picks which one to
 * use.
 */
public abstract interface IActionMessage {
    public abstract void sendMessage(Player paramPlayer, String paramString);
}
