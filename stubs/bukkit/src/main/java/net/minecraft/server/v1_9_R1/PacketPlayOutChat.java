package net.minecraft.server.v1_9_R1;

/**
 * Stand-in of the 1.9 server's chat packet (v1_9_R1): a text and where it shows (type 2, the action bar).
 */
public class PacketPlayOutChat {
    final String text;
    final byte type;

    public PacketPlayOutChat(ChatComponentText component, byte type) {
        this.text = component.text;
        this.type = type;
    }
}
