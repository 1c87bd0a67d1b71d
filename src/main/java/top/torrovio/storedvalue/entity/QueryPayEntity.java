package top.torrovio.storedvalue.entity;

import java.io.Serializable;

/**
 * A recharge order as StoredValueApi.query answers it once paid: the meter's house, what was paid
 * and the meter's balance after it. Serializable for PayResultFragment's arguments.
 */
public class QueryPayEntity implements Serializable {

    private String communityHouse;
    private String payAmount;
    private String amount;
    private String amountName;

    public String getCommunityHouse() {
        return communityHouse;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmountName() {
        return amountName;
    }
}
