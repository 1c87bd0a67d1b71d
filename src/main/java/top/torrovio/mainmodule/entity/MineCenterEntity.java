/*
 * Wraps a single list of MineCenterItem entries. The list stays null until setCenterList runs, and
 * it is shared rather than copied.
 */
package top.torrovio.mainmodule.entity;

import java.util.List;

public class MineCenterEntity {

    private List<MineCenterItem> centerList;

    public List<MineCenterItem> getCenterList() {
        return centerList;
    }

    public void setCenterList(final List<MineCenterItem> centerList) {
        this.centerList = centerList;
    }
}
