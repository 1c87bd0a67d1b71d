/*
 * Serializable meter record from the home response, so a whole instance can travel in a fragment
 * Bundle into RechargeFragment, which reads its display fields and reuses its ids in later
 * requests.
 */
package top.torrovio.storedvalue.entity;

import java.io.Serializable;

public class HomeEntity implements Serializable {

    /**
     * Sent as "feeType" in the order body by RechargeFragment.
     */
    private int meterType;
    /**
     * Kept as a string and shown unchanged as the current balance text.
     */
    private String amount;
    private String amountColor;
    private String amountName;
    /**
     * Shown as the name line on the recharge screen.
     */
    private String communityHouse;
    /**
     * The boolean fields follow the JavaBean pattern where the getter keeps the "is" name and the
     * setter drops it, for example isRecharge() with setRecharge().
     */
    private boolean isRecharge;
    private boolean isHaveAccount;
    /**
     * Displayed on the recharge screen; requests use meterId instead.
     */
    private String meterCode;
    /**
     * Used as the path segment for option and quote requests and as "meterId" in the order body.
     */
    private String meterId;

    public int getMeterType() {
        return meterType;
    }

    public void setMeterType(int meterType) {
        this.meterType = meterType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmountColor() {
        return amountColor;
    }

    public void setAmountColor(String amountColor) {
        this.amountColor = amountColor;
    }

    public String getAmountName() {
        return amountName;
    }

    public void setAmountName(String amountName) {
        this.amountName = amountName;
    }

    public String getCommunityHouse() {
        return communityHouse;
    }

    public void setCommunityHouse(String communityHouse) {
        this.communityHouse = communityHouse;
    }

    public boolean isRecharge() {
        return isRecharge;
    }

    public void setRecharge(boolean recharge) {
        isRecharge = recharge;
    }

    public boolean isHaveAccount() {
        return isHaveAccount;
    }

    public void setHaveAccount(boolean haveAccount) {
        isHaveAccount = haveAccount;
    }

    public String getMeterCode() {
        return meterCode;
    }

    public void setMeterCode(String meterCode) {
        this.meterCode = meterCode;
    }

    public String getMeterId() {
        return meterId;
    }

    public void setMeterId(String meterId) {
        this.meterId = meterId;
    }
}
