/*
 * Ties each door-opening method to the string key that HomeFragment matches against its doorKey
 * argument to choose a screen.
 */
package top.torrovio.accesscontrol.entity;

public enum DoorKey {
    /**
     * 二维码开门
     */
    qr("qrCode"),
    /**
     * 访客密码
     */
    visitors("visitors"),
    /**
     * 远程开门
     */
    remoteDoor("remoteDoor"),
    /**
     * 蓝牙钥匙
     */
    blueTooth("blueTooth"),
    /**
     * 密码开门
     */
    password("password");

    public String name;

    DoorKey(String name) {
        this.name = name;
    }

}
