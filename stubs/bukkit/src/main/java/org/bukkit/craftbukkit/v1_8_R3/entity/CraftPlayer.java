package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.craftbukkit.StandInPlayer;

/**
 * Stand-in of the 1.8 server's player (v1_8_R3), with its server-side handle.
 */
public class CraftPlayer extends StandInPlayer {
    private final EntityPlayer handle = new EntityPlayer(this);

    public CraftPlayer(String name, boolean op) {
        super(name, op);
    }

    public EntityPlayer getHandle() {
        return handle;
    }
}
