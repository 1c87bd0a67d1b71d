package top.torrovio.activity.entity;

import java.io.Serializable;

/**
 * A community (or, for an activity that needs a house, one of the caller's houses, its name in
 * communityName) that an enrolment may name; one that is not selectable says why in tips.
 * Serializable, as the enrolment form hands the list to its picker in a Bundle.
 */
public class MyCommunityEntity implements Serializable {

    private int communityId;
    private int houseId;
    private String communityName;
    private boolean selectable;
    private boolean selected;
    private String tips;

    public int getCommunityId() {
        return communityId;
    }

    public int getHouseId() {
        return houseId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public boolean isSelectable() {
        return selectable;
    }

    /** Whether this is the current choice; the picker marks it. */
    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTips() {
        return tips;
    }
}
