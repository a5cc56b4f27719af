package net.minecraft.server.v1_9_R1;

import org.bukkit.craftbukkit.StandInPlayer;

/**
 * Stand-in of the 1.9 server's player entity (v1_9_R1), holding the player's connection.
 */
public class EntityPlayer {
    public final PlayerConnection playerConnection;

    public EntityPlayer(StandInPlayer player) {
        playerConnection = new PlayerConnection(player);
    }
}
