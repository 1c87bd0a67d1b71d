package top.torrovio.borrow.entity;

import top.torrovio.base.widget.CardGridRecycleView;

/**
 * One card of the borrow home: its title and its type (1 borrow form, 2 trusteeship form, 3 borrow
 * history, 4 trusteeship history).
 */
public class BorrowHomeItemEntity implements CardGridRecycleView.UI {

    private int type;
    private String title;

    public int getType() {
        return type;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
