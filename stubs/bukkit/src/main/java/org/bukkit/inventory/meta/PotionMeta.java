package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.potion.PotionEffect;

/**
 * Stand-in of Bukkit's PotionMeta: the custom effects of a potion, one per effect type.
 */
public class PotionMeta extends ItemMeta {
    private final List<PotionEffect> customEffects = new ArrayList<PotionEffect>();

    public List<PotionEffect> getCustomEffects() {
        return customEffects;
    }

    /** Adds the effect; one of the same type is replaced only when overwrite is true. */
    public boolean addCustomEffect(PotionEffect effect, boolean overwrite) {
        for (int i = 0; i < customEffects.size(); i++) {
            if (customEffects.get(i).getType() == effect.getType()) {
                if (!overwrite) {
                    return false;
                }
                customEffects.set(i, effect);
                return true;
            }
        }
        customEffects.add(effect);
        return true;
    }
}
