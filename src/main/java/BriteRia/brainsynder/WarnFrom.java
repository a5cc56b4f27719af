/*
 * Pairs each player action a warning can come from with its message text taken from Core.
 */
package BriteRia.brainsynder;

public enum WarnFrom {
    /**
     * The Core message fields are read once, when this enum is initialised, so later changes to
     * them are not seen through message().
     */
    USING(Core.onUseMsg), TAKING(Core.onClickMsg), DROPING(Core.onDropMsg);
    private String title;

    WarnFrom(String title) {
        this.title = title;
    }

    public String message() {
        return this.title;
    }
}
