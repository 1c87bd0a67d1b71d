package top.torrovio.mall.entity;

/**
 * One product of the mall's list (MallApi.getIndexShop): name, sold count, the price of its first
 * spec with unit and struck original price, and a thumbnail.
 */
public class IndexShopEntity {

    private int id;
    private String name;
    private int saleNum;
    private String priceStr;
    private String priceName;
    private String oriPriceStr;
    private String thumbnail;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public String getPriceStr() {
        return priceStr;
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
}
