package top.torrovio.feature.pay.entity;

import java.util.LinkedList;

/**
 * Answer of PayApi.getCashierList: the amount and summary of a voucher and the channels it can be
 * paid by.
 */
public class PayMethod {

    /**
     * totalFee : string，金额(元)
     * transDigest : string，订单摘要
     * channelList : 支付渠道
     */
    private String totalFee;
    private String transDigest;
    private LinkedList<ChannelList> channelList;

    public String getTotalFee() {
        return totalFee;
    }

    public String getTransDigest() {
        return transDigest;
    }

    public LinkedList<ChannelList> getChannelList() {
        return channelList;
    }

    /**
     * One pay channel. userName and pagePath name the WeChat mini program of payType 7.
     */
    public static class ChannelList {
        private String channelId;
        private String imageUrl;
        private String payName;
        private int payType;
        private String userName;
        private String pagePath;
        /**
         * 是否选中, kept on the client only.
         */
        private boolean select;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getPayName() {
            return payName;
        }

        public int getPayType() {
            return payType;
        }

        public String getUserName() {
            return userName;
        }

        public String getPagePath() {
            return pagePath;
        }
    }
}
