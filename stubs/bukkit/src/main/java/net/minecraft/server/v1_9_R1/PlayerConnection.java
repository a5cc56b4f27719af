package net.minecraft.server.v1_9_R1;

import org.bukkit.craftbukkit.StandInPlayer;

/**
 * Stand-in of the 1.9 server's connection to a player (v1_9_R1): a chat packet sent here reaches the
 * stand-in player.
 */
public class PlayerConnection {
    private final StandInPlayer player;

    PlayerConnection(StandInPlayer player) {
        this.player = player;
    }

    public void sendPacket(PacketPlayOutChat packet) {
        player.showChatPacket(packet.text, packet.type);
    }
}
