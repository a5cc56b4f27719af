/*
 * Lists the four kinds of item violation a warning can name: enchantments, potion strength, effect
 * count and marked chests.
 */
package BriteRia.brainsynder;

public enum HackType {
    ENCHANT, POTENCY, POTIONS, CHEST;
}
