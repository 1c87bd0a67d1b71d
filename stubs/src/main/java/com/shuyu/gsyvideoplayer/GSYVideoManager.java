// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager: no native player exists.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the shared player manager: it keeps the player options; there is no stream to
 * release.
 */
public class GSYVideoManager {
    private static GSYVideoManager sInstance;
    private List<VideoOptionModel> mOptionModelList = new ArrayList<>();

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) {
            sInstance = new GSYVideoManager();
        }
        return sInstance;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        mOptionModelList = optionModelList;
    }

    public static void releaseAllVideos() {
    }
}
