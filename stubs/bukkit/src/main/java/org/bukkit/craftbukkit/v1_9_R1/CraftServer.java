package org.bukkit.craftbukkit.v1_9_R1;

import java.io.File;

import org.bukkit.craftbukkit.StandInPlayer;
import org.bukkit.craftbukkit.StandInServer;
import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;

/**
 * Stand-in of a Minecraft 1.9 server (v1_9_R1): the stand-in server whose players are v1_9_R1 CraftPlayers.
 */
public class CraftServer extends StandInServer {
    public CraftServer(File pluginsFolder) {
        super(pluginsFolder);
    }

    @Override
    protected StandInPlayer newPlayer(String name, boolean op) {
        return new CraftPlayer(name, op);
    }
}
