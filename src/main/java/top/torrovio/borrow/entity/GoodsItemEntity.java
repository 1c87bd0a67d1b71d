package top.torrovio.borrow.entity;

/**
 * One goods that can be borrowed; canChoose is false while none of it is free.
 */
public class GoodsItemEntity {

    private int id;
    private String name;
    private boolean canChoose;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCanChoose() {
        return canChoose;
    }
}
