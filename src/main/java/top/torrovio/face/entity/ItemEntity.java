package top.torrovio.face.entity;

/**
 * One choice of the face form's sex or relation list. A relation with showDate set asks for an
 * access validity end date.
 */
public class ItemEntity {

    private int id;

    private String name;

    private boolean showDate;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isShowDate() {
        return showDate;
    }
}
