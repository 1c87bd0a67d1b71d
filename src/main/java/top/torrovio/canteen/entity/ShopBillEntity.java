package top.torrovio.canteen.entity;

import java.util.List;

/**
 * The bill shown before an order is created: the selected cart rows and their total.
 */
public class ShopBillEntity {

    private List<ShoppingCarEntity> productList;
    private String totalPrice;

    public List<ShoppingCarEntity> getProductList() {
        return productList;
    }

    public String getTotalPrice() {
        return totalPrice;
    }
}
