package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;

import org.bukkit.craftbukkit.StandInPlayer;
import org.bukkit.craftbukkit.StandInServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

/**
 * Stand-in of a Minecraft 1.8 server (v1_8_R3): the stand-in server whose players are v1_8_R3 CraftPlayers.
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
