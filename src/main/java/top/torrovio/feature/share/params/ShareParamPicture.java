/*
 * Title and description are fixed at construction; the image is attached afterwards with setImage,
 * and WXShareManager reads its bitmap, so it must be set before sharing.
 */
package top.torrovio.feature.share.params;

/**
 * A picture to share, with its title and description.
 */
public class ShareParamPicture {

    private final String mTitle;
    private final String mDescription;
    /**
     * Left non-final so it can be attached after construction; null until setImage.
     */
    private ShareImage mImage;

    public ShareParamPicture(String title, String description) {
        mTitle = title;
        mDescription = description;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public ShareImage getImage() {
        return mImage;
    }

    public void setImage(ShareImage image) {
        mImage = image;
    }
}
