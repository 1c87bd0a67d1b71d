package top.torrovio.mainmodule.entity;

/**
 * One row of the mine page's feature list; key decides where a tap goes (see MineFragment).
 */
public class MineCenterItem {
    private String key;
    private String name;
    private String image;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
