package org.bukkit.craftbukkit.v1_9_R1.entity;

import net.minecraft.server.v1_9_R1.EntityPlayer;

import org.bukkit.craftbukkit.StandInPlayer;

/**
 * Stand-in of the 1.9 server's player (v1_9_R1), with its server-side handle.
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
