package org.bukkit.command;

/**
 * Stand-in of Bukkit's CommandSender: whoever runs a command and reads its answer.
 */
public interface CommandSender {
    String getName();

    void sendMessage(String message);
}
