/*
 * Quote returned for options that need a server price: money becomes the payable amount, and
 * feeSer and specialType are copied unchanged into the order body.
 */
package top.torrovio.storedvalue.entity;

public class RequestMoneyEntity {
    private String money;
    private String feeSer;
    private String specialType;

    public String getFeeSer() {
        return feeSer;
    }

    public void setFeeSer(String feeSer) {
        this.feeSer = feeSer;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getSpecialType() {
        return specialType;
    }

    public void setSpecialType(String specialType) {
        this.specialType = specialType;
    }
}
