package top.torrovio.canteen.entity;

import java.util.List;

/**
 * A canteen order. Status: 10 unpaid, 20 paid (waiting for receipt), 30 cancelled, 40 received,
 * 50 refunded. An unpaid order is cancelled once remainTime (seconds left to pay, as the server
 * answered it) has run out.
 */
public class OrderEntity {

    public static final int UNPAID = 10;
    public static final int PAID = 20;

    private int id;
    private String orderNo;
    private int status;
    private String statusName;
    private String voucherCode;
    private String totalPrice;
    private String createTime;
    private long remainTime;
    private List<ShoppingCarEntity> productList;

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getVoucherCode() {
        return voucherCode;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public List<ShoppingCarEntity> getProductList() {
        return productList;
    }
}
