package top.torrovio.mall.entity;

/**
 * One row of the cart or the bill: a product's spec with its count, whether it is selected for the
 * bill, and whether it can still be bought (isValid false: off the shelf).
 */
public class ShoppingCarEntity {

    private int id;
    private int productId;
    private int specId;
    private String productName;
    private String specName;
    private String price;
    private String priceName;
    private String oriPriceStr;
    private String thumbnail;
    private int num;
    private boolean check;
    private boolean isValid;

    public int getId() {
        return id;
    }

    public int getProductId() {
        return productId;
    }

    public int getSpecId() {
        return specId;
    }

    public String getProductName() {
        return productName;
    }

    public String getSpecName() {
        return specName;
    }

    public String getPrice() {
        return price;
    }

    public String getPriceName() {
        return priceName;
    }

    public String getOriPriceStr() {
        return oriPriceStr;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isIsValid() {
        return isValid;
    }
}
