package top.torrovio.canteen.entity;

/**
 * A created order: its id and the voucher the cashier is opened with.
 */
public class PayEntity {

    private int orderId;
    private String voucherCode;

    public int getOrderId() {
        return orderId;
    }

    public String getVoucherCode() {
        return voucherCode;
    }
}
