package top.torrovio.accesscontrol.entity;

/**
 * One door of the community's door list (AccessControlApi.getDoorList).
 */
public class DoorEntity {

    private int doorId;
    private int doorType;
    private String name;

    public int getDoorId() {
        return doorId;
    }

    public int getDoorType() {
        return doorType;
    }

    public String getName() {
        return name;
    }
}
