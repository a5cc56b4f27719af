package BriteRia.brainsynder.versions.v1_9_R1;

import BriteRia.brainsynder.versions.IActionMessage;

import net.minecraft.server.v1_9_R1.ChatComponentText;
import net.minecraft.server.v1_9_R1.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_9_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Action-bar sender for 1.9 servers (v1_9_R1): a chat packet of type 2 on the player's connection.
 */
public class ActionMessage implements IActionMessage {
    public void sendMessage(Player player, String text) {
        ((CraftPlayer) player).getHandle().playerConnection.sendPacket(new PacketPlayOutChat(new ChatComponentText(text), (byte) 2));
    }
}
