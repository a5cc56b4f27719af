/*
 * Ties three warning causes to Core message strings, which are read once when the enum loads.
 */
package BriteRia.brainsynder.Utils;

import BriteRia.brainsynder.Core;

public enum WarnFrom {
    USING(Core.onUseMsg), TAKING(Core.onClickMsg), DROPING(Core.onDropMsg);

    private String title;

    WarnFrom(String title) {
        this.title = title;
    }

    public String message() {
        return title;
    }
}
