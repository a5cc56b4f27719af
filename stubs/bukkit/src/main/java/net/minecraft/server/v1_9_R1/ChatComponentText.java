package net.minecraft.server.v1_9_R1;

/**
 * Stand-in of the 1.9 server's plain chat component (v1_9_R1).
 */
public class ChatComponentText {
    final String text;

    public ChatComponentText(String text) {
        this.text = text;
    }
}
