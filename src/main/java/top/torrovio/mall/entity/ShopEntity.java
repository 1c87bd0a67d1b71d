/*
 * Holds the parsed product details that ShopDetailsFragment copies into its view model and views.
 * Prices are kept as strings. stock decides whether the buy buttons are enabled, and limitNum and
 * specList feed the spec dialog. SpecListBean carries the same price fields for each spec. Its
 * status is the only field with a setter, so it can change after parsing.
 */
package top.torrovio.mall.entity;

import java.util.List;

/**
 * A product's details (MallApi.getShopDetails): the texts of its page, its banner images, its rich
 * text content, its specs and how many rows the caller's cart holds.
 */
public class ShopEntity {

    private String name;
    private String tip;
    private String price;
    private String priceName;
    private String oriPriceStr;
    private String thumbnail;
    private int saleNum;
    /**
     * Above 0 enables the add and buy buttons in ShopDetailsFragment; 0 or less disables both.
     */
    private int stock;
    /**
     * Passed to the spec dialog through setLimitNum.
     */
    private int limitNum;
    private String shareLink;
    /**
     * Rich text, rendered with loadRichText on the details page.
     */
    private String content;
    /**
     * Shown as the count on the cart icon.
     */
    private int cartNum;
    private List<String> images;
    /**
     * Becomes mSku; if it is null or empty, the spec dialog never opens.
     */
    private List<SpecListBean> specList;

    public String getName() {
        return name;
    }

    public String getTip() {
        return tip;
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

    public int getSaleNum() {
        return saleNum;
    }

    public int getStock() {
        return stock;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getContent() {
        return content;
    }

    public int getCartNum() {
        return cartNum;
    }

    public List<String> getImages() {
        return images;
    }

    public List<SpecListBean> getSpecList() {
        return specList;
    }

    /**
     * One spec of a product. status 0 can be chosen, 1 is the chosen one, any other value (2: sold
     * out) can't be chosen.
     */
    public static class SpecListBean {

        /**
         * Sent as specId when the choice is added to the cart or bought.
         */
        private int specId;
        private String name;
        private String thumbnail;
        private int stock;
        private String price;
        private String priceName;
        private String oriPriceStr;
        private int status;

        public int getSpecId() {
            return specId;
        }

        public String getName() {
            return name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public int getStock() {
            return stock;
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

        public int getStatus() {
            return status;
        }

        /**
         * The bean's only setter, so status is the one field that code can change after parsing.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
