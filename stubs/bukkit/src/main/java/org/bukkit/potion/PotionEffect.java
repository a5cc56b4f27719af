package org.bukkit.potion;

/**
 * Stand-in of Bukkit's PotionEffect: a type at a zero-based amplifier. Nothing here runs time, so
 * the duration in ticks is not kept.
 */
public class PotionEffect {
    private final PotionEffectType type;
    private final int amplifier;

    public PotionEffect(PotionEffectType type, int duration, int amplifier) {
        this.type = type;
        this.amplifier = amplifier;
    }

    public PotionEffectType getType() {
        return type;
    }

    public int getAmplifier() {
        return amplifier;
    }
}
