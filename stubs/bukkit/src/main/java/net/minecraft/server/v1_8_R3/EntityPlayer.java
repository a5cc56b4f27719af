package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.StandInPlayer;

/**
 * Stand-in of the 1.8 server's player entity (v1_8_R3), holding the player's connection.
 */
public class EntityPlayer {
    public final PlayerConnection playerConnection;

    public EntityPlayer(StandInPlayer player) {
        playerConnection = new PlayerConnection(player);
    }
}
