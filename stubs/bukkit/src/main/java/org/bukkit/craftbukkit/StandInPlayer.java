package org.bukkit.craftbukkit;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * Stand-in of a server's player, shared by the per-version CraftPlayer classes. What the player is
 * shown is printed and kept: chat lines in chat, action-bar texts in actionBar.
 */
public abstract class StandInPlayer implements Player {
    public final List<String> chat = new ArrayList<String>();
    public final List<String> actionBar = new ArrayList<String>();
    /** Set once the server closes the player's open inventory. */
    public boolean inventoryClosed;
    private final String name;
    private final boolean op;
    private final Set<String> permissions = new HashSet<String>();
    private final PlayerInventory inventory = new PlayerInventory();

    protected StandInPlayer(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public void grant(String permission) {
        permissions.add(permission);
    }

    public String getName() {
        return name;
    }

    public boolean isOp() {
        return op;
    }

    /** A permission nobody granted is true for operators, as on Bukkit. */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission) || op;
    }

    public void sendMessage(String message) {
        System.out.println("[chat to " + name + "] " + message);
        chat.add(message);
    }

    /** What a chat packet shows: type 2 is the action bar, any other type a chat line. */
    public void showChatPacket(String text, byte type) {
        if (type == 2) {
            System.out.println("[action bar of " + name + "] " + text);
            actionBar.add(text);
        } else {
            sendMessage(text);
        }
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public void setItemInHand(ItemStack item) {
        inventory.setItemInHand(item);
    }

    public void closeInventory() {
        inventoryClosed = true;
    }
}
