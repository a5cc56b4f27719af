package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/**
 * Stand-in of Bukkit's Player: a human who is also a command sender with an op flag and
 * permissions.
 */
public interface Player extends HumanEntity, CommandSender {
    boolean isOp();

    boolean hasPermission(String permission);
}
