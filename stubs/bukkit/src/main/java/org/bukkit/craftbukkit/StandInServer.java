package org.bukkit.craftbukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Stand-in of a Minecraft server, shared by its per-version classes (v1_9_R1.CraftServer,
 * v1_8_R3.CraftServer), whose package tells a plug-in the version. It hosts plug-ins from a
 * plugins folder, lets players join and hands command lines to the plug-in that declares the
 * command. It runs no world: the caller makes the players act by calling events.
 */
public abstract class StandInServer implements Server {
    private final PluginManager pluginManager;
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final List<Player> players = new ArrayList<Player>();

    protected StandInServer(File pluginsFolder) {
        pluginManager = new PluginManager(this, pluginsFolder);
        Bukkit.setServer(this);
    }

    /** The player of this server's version. */
    protected abstract StandInPlayer newPlayer(String name, boolean op);

    /** Brings a player online and calls PlayerJoinEvent. */
    public StandInPlayer join(String name, boolean op) {
        StandInPlayer player = newPlayer(name, op);
        players.add(player);
        System.out.println("[Server] " + name + (op ? " (operator)" : "") + " joined the game");
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.unmodifiableList(players);
    }

    /** The online player of that name, in any case, or null. */
    public Player getPlayer(String name) {
        for (Player player : players) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    /** Hands "label args..." to onCommand of the enabled plug-in whose plugin.yml declares label. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        for (JavaPlugin plugin : pluginManager.getPlugins()) {
            if (plugin.isEnabled() && plugin.getDescription().getCommands().containsKey(words[0])) {
                String[] args = Arrays.copyOfRange(words, 1, words.length);
                return plugin.onCommand(sender, new Command(words[0]), words[0], args);
            }
        }
        return false;
    }
}
