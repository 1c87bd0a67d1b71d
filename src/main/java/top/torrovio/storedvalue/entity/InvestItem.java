package top.torrovio.storedvalue.entity;

/**
 * One recharge option of a meter (StoredValueApi.getRecharge): the tile shows amount and unitStr;
 * a fixed-price option is paid at money, one with needRequestMoney is priced by the server first.
 */
public class InvestItem {

    private String amount;
    private String unitStr;
    private String money;
    private boolean needRequestMoney;

    public String getAmount() {
        return amount;
    }

    public String getUnitStr() {
        return unitStr;
    }

    public String getMoney() {
        return money;
    }

    public boolean isNeedRequestMoney() {
        return needRequestMoney;
    }
}
