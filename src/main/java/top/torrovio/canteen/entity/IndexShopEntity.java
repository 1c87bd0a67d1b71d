/*
 * One product row of the index list, read only through getters, with price kept as the text
 * received. IndexFragment passes its id to the product details page.
 */
package top.torrovio.canteen.entity;

/**
 * One product of the index page's paged list.
 */
public class IndexShopEntity {

    private int id;
    private String name;
    private String thumbnail;
    private String price;
    private int saleNum;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getPrice() {
        return price;
    }

    public int getSaleNum() {
        return saleNum;
    }
}
