package top.torrovio.canteen.entity;

/**
 * One menu type of the canteen (the left-hand list of the index page).
 */
public class MenuEntity {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
