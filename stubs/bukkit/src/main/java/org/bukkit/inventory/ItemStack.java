package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.PotionMeta;

/**
 * Stand-in of Bukkit's ItemStack: a type, its meta once one is set, and enchantments with their
 * levels.
 */
public class ItemStack {
    private final Material type;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<Enchantment, Integer>();
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    /** The meta set on the item, or a new one fitting its type (PotionMeta for a potion). */
    public ItemMeta getItemMeta() {
        if (meta != null) {
            return meta;
        }
        return type == Material.POTION ? new PotionMeta() : new ItemMeta();
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta;
    }

    public Map<Enchantment, Integer> getEnchantments() {
        return enchantments;
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        Integer level = enchantments.get(enchantment);
        return level == null ? 0 : level;
    }

    /** Any level, however high, as hacked clients make them. */
    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }
}
