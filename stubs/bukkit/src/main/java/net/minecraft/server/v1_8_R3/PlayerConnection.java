package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.StandInPlayer;

/**
 * Stand-in of the 1.8 server's connection to a player (v1_8_R3): a chat packet sent here reaches the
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
