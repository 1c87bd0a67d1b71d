/*
 * Plain data holder that pairs a list of BorrowHomeItemEntity items, kept as bdCommunity, with a
 * tips string; both are read and replaced only through getters and setters, with no copying or
 * checks.
 */
package top.torrovio.borrow.entity;

import java.util.List;

public class BorrowHomeEntity {

    private List<BorrowHomeItemEntity>  bdCommunity;
    private String  tips;

    public List<BorrowHomeItemEntity> getBdCommunity() {
        return bdCommunity;
    }

    public void setBdCommunity(List<BorrowHomeItemEntity> bdCommunity) {
        this.bdCommunity = bdCommunity;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}
