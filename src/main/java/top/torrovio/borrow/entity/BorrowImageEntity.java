/*
 * Wraps one image URL for NineGridView.UI; getUrl and getOriginal both return that same string, so
 * the small and full views share one source.
 */
package top.torrovio.borrow.entity;

import top.torrovio.base.widget.NineGridView;

public class BorrowImageEntity implements NineGridView.UI {

    private String url;

    public BorrowImageEntity(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getOriginal() {
        return url;
    }
}
