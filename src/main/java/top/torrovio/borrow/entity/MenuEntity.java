package top.torrovio.borrow.entity;

import java.util.List;

/**
 * One goods category of the chooser's menu, with the goods it holds.
 */
public class MenuEntity {

    private String typeName;
    private List<GoodsItemEntity> goodsList;

    public String getTypeName() {
        return typeName;
    }

    public List<GoodsItemEntity> getGoodsList() {
        return goodsList;
    }
}
