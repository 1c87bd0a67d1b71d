package top.torrovio.carpass.entity;

import top.torrovio.base.widget.NineGridView;

/**
 * One photo of a car pass in a NineGridView: the same address for the thumbnail and the original.
 */
public class CarPassImageEntity implements NineGridView.UI {

    private final String mUrl;

    public CarPassImageEntity(String url) {
        mUrl = url;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public String getOriginal() {
        return mUrl;
    }
}
