/*
 * Names five kinds of hack as plain constants without extra state.
 */
package BriteRia.brainsynder.Utils;

public enum HackType {
    ENCHANT, POTENCY, POTIONS, CHEST, ITEM;

}
