package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in of Bukkit's PlayerDropItemEvent: a player throws an item out of the inventory.
 */
public class PlayerDropItemEvent extends Event implements Cancellable {
    private final Player player;
    private final Item drop;
    private boolean cancelled;

    public PlayerDropItemEvent(Player player, final ItemStack dropped) {
        this.player = player;
        // Unlike Bukkit, the drop is no spawned entity; it only returns the stack.
        this.drop = () -> dropped;
    }

    public Player getPlayer() {
        return player;
    }

    public Item getItemDrop() {
        return drop;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
