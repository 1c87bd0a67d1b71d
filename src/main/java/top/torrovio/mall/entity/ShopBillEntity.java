package top.torrovio.mall.entity;

import java.util.List;

/**
 * What an order would hold before it is placed (MallApi.getPayInfo): its rows and their total.
 */
public class ShopBillEntity {

    private List<ShoppingCarEntity> list;
    private String totalPrice;

    public List<ShoppingCarEntity> getList() {
        return list;
    }

    public String getTotalPrice() {
        return totalPrice;
    }
}
