package top.torrovio.housekeeping.entity;

/**
 * An order for a service. Status 1 waits for the service, 2 is done, 3 is cancelled.
 */
public class HouseKeepingOrder {

    private int id;
    private String orderNo;
    private String serviceName;
    private String price;
    private String address;
    private String appointmentTime;
    private String remark;
    private int status;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    /** The order's lines as the detail page shows them. */
    public String getContent() {
        return "订单编号：" + orderNo + "\n服务项目：" + serviceName + "\n服务价格：" + price + "元\n服务地址：" + address
            + "\n预约时间：" + appointmentTime + "\n备注：" + (remark == null ? "" : remark)
            + "\n订单状态：" + new String[] {"", "待服务", "已完成", "已取消"}[status];
    }
}
