/*
 * Holds one house's numeric id, its display name and a UI selection flag, and carries all three
 * across Android components as a Parcelable. writeToParcel writes the fields as int, string, then
 * a byte, and the Parcel constructor, reached through CREATOR, reads them back in that same order,
 * so both methods must be changed together.
 */
package top.torrovio.feature.houses.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HouseInfo implements Parcelable {
    private int houseId;
    /**
     * 房屋显示名称，比如：B1幢15层15199房
     */
    private String propertyMsg;

    /**
     * Starts as false for objects built in code; a parcelled copy gets whatever value was written.
     */
    private boolean isSelected = false;

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public String getPropertyMsg() {
        return propertyMsg;
    }

    public void setPropertyMsg(String propertyMsg) {
        this.propertyMsg = propertyMsg;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * 传递对象用
     */
    protected HouseInfo(Parcel in) {
        this.houseId = in.readInt();
        this.propertyMsg = in.readString();
        // The flag is stored as one byte, 1 for true and 0 for false, so any non-zero byte reads
        // back as selected.
        this.isSelected = in.readByte() != 0;
    }

    public static final Creator<HouseInfo> CREATOR = new Creator<HouseInfo>() {
        @Override
        public HouseInfo createFromParcel(Parcel in) {
            return new HouseInfo(in);
        }

        @Override
        public HouseInfo[] newArray(int size) {
            return new HouseInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.houseId);
        dest.writeString(this.propertyMsg);
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
    }
}
