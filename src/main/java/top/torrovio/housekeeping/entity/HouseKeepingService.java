package top.torrovio.housekeeping.entity;

/**
 * A service that can be ordered; price is in units of unit (元/次 and the like).
 */
public class HouseKeepingService {

    private int id;
    private String name;
    private String price;
    private String unit;
    private String description;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price + unit;
    }

    public String getDescription() {
        return description;
    }
}
