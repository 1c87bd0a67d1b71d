package top.torrovio.canteen.entity;

/**
 * One row of the cart: a product's specification, its quantity and whether it is selected for
 * the bill. Bills and orders list their products in the same shape.
 */
public class ShoppingCarEntity {

    private int id;
    private String productName;
    private String specName;
    private String thumbnail;
    private String price;
    private int num;
    private boolean check;

    public int getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getSpecName() {
        return specName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getPrice() {
        return price;
    }

    public int getNum() {
        return num;
    }

    public boolean isCheck() {
        return check;
    }
}
