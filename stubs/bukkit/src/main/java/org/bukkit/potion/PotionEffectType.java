package org.bukkit.potion;

/**
 * Stand-in of Bukkit's potion effect types: only those the tests and the example brew.
 */
public enum PotionEffectType {
    SPEED, JUMP, REGENERATION, INCREASE_DAMAGE, HARM
}
