package top.torrovio.canteen.entity;

import java.util.List;

/**
 * A product's details with its specifications; one of them goes into the cart.
 */
public class ShopEntity {

    private int id;
    private String name;
    private String thumbnail;
    private String price;
    private String description;
    private List<SpecListBean> specList;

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

    public String getDescription() {
        return description;
    }

    public List<SpecListBean> getSpecList() {
        return specList;
    }

    /**
     * One specification (size or portion) with its own price and stock.
     */
    public static class SpecListBean {

        private int specId;
        private String name;
        private String price;
        private int stock;

        public int getSpecId() {
            return specId;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public int getStock() {
            return stock;
        }
    }
}
