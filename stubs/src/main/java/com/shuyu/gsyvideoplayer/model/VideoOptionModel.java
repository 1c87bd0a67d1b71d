// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.model.VideoOptionModel.
package com.shuyu.gsyvideoplayer.model;

/**
 * Stand-in: one player option, a category, a name and a text or number value.
 */
public class VideoOptionModel {
    private final int mCategory;
    private final String mName;
    private final Object mValue;

    public VideoOptionModel(int category, String name, String value) {
        mCategory = category;
        mName = name;
        mValue = value;
    }

    public VideoOptionModel(int category, String name, int value) {
        mCategory = category;
        mName = name;
        mValue = value;
    }
}
