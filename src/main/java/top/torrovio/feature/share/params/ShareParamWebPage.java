/*
 * Title, summary and address are fixed at construction; WXShareManager puts them into a WeChat web
 * page message and adds the thumbnail only when one has been set.
 */
package top.torrovio.feature.share.params;

/**
 * A web page to share: title, summary, address and an optional thumbnail.
 */
public class ShareParamWebPage {

    private final String mTitle;
    private final String mSummary;
    private final String mTargetUrl;
    /**
     * Optional: while null, the shared message goes out without a thumbnail image.
     */
    private ShareImage mThumb;

    public ShareParamWebPage(String title, String summary, String targetUrl) {
        mTitle = title;
        mSummary = summary;
        mTargetUrl = targetUrl;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSummary() {
        return mSummary;
    }

    public String getTargetUrl() {
        return mTargetUrl;
    }

    public ShareImage getThumb() {
        return mThumb;
    }

    public void setThumb(ShareImage thumb) {
        mThumb = thumb;
    }
}
