/*
 * Carries one preview image's url and thumbnail bounds through a Parcel for the preview library.
 * writeToParcel and the Parcel constructor must keep the same order, url then bounds, or the
 * fields are read into each other.
 */
package top.torrovio.base.entity;

import android.graphics.Rect;
import android.os.Parcel;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One image handed to the preview screen: its url and the screen bounds of its thumbnail.
 */
public class PreviewImageEntity implements IThumbViewInfo {
    private final String mUrl;
    /**
     * Not final because it is set after construction; it stays null until setBounds runs, and a
     * null value is written and read back as null.
     */
    private Rect mBounds;

    public PreviewImageEntity(String url) {
        mUrl = url;
    }

    protected PreviewImageEntity(Parcel in) {
        mUrl = in.readString();
        mBounds = in.readParcelable(Rect.class.getClassLoader());
    }

    public void setBounds(Rect bounds) {
        mBounds = bounds;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public Rect getBounds() {
        return mBounds;
    }

    @Override
    public String getVideoUrl() {
        // Always null, so the preview treats every entity as a still image.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUrl);
        dest.writeParcelable(mBounds, flags);
    }

    /**
     * The Parcelable contract finds this field by the name CREATOR; it rebuilds each entity
     * through the Parcel constructor.
     */
    public static final Creator<PreviewImageEntity> CREATOR = new Creator<PreviewImageEntity>() {
        @Override
        public PreviewImageEntity createFromParcel(Parcel in) {
            return new PreviewImageEntity(in);
        }

        @Override
        public PreviewImageEntity[] newArray(int size) {
            return new PreviewImageEntity[size];
        }
    };
}
