package top.torrovio.feature.houses.entity;

/**
 * One evaluation score level from MyHouseApi.starList: the score and its name (非常满意 and the like).
 */
public class StarEntity {

    private int score;
    private String name;

    public int getScore() {
        return score;
    }

    public String getName() {
        return name;
    }
}
