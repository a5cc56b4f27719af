package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * Stand-in of Bukkit's PlayerInteractEvent: a player uses the item in hand.
 */
public class PlayerInteractEvent extends Event implements Cancellable {
    private final Player player;
    private boolean cancelled;

    /**
     * Unlike Bukkit's, this event carries no action, item or clicked block.
     */
    public PlayerInteractEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
