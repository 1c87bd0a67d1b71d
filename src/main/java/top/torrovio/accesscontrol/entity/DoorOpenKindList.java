/*
 * Bean with getters and setters for one door-opening option: an image, a display name, a doorKey
 * string from DoorKey, and three Boolean flags whose names match the needHouseList,
 * directShowQrcode and needDoorList arguments of HomeFragment.newInstance.
 */
package top.torrovio.accesscontrol.entity;

public class DoorOpenKindList {

    private String image;
    private String name;
    /**
     * 二维码 qrCode
     * 访客密码 visitors
     * 远程开门 remoteDoor
     * 蓝牙钥匙 blueTooth
     * 密码开门 password
     */
    private String doorKey;
    /**
     * These are Boolean wrappers, so they stay null until set, and unboxing a null flag into a
     * boolean parameter throws NullPointerException.
     */
    private Boolean needDoorList;
    private Boolean needHouseList;
    private Boolean directShowQrcode;

    public String getDoorKey() {
        return doorKey;
    }

    public void setDoorKey(String doorKey) {
        this.doorKey = doorKey;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getNeedDoorList() {
        return needDoorList;
    }

    public void setNeedDoorList(Boolean needDoorList) {
        this.needDoorList = needDoorList;
    }

    public Boolean getNeedHouseList() {
        return needHouseList;
    }

    public void setNeedHouseList(Boolean needHouseList) {
        this.needHouseList = needHouseList;
    }

    public Boolean getDirectShowQrcode() {
        return directShowQrcode;
    }

    public void setDirectShowQrcode(Boolean directShowQrcode) {
        this.directShowQrcode = directShowQrcode;
    }
}
