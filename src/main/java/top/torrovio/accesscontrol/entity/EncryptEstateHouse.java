/*
 * Response body of the Bluetooth code requests in BleDoorFragment: type selects the unlock
 * backend, and openDoor reads only the fields that backend needs, plus msg.
 */
package top.torrovio.accesscontrol.entity;

import java.util.HashMap;
import java.util.List;

public class EncryptEstateHouse {
    /**
     * Copied whole into the unlock map for the anjia and hk-ym types.
     */
    private HashMap<String, Object> anjiaData;
    /**
     * Read for any type other than leelen, anjia or hk-ym, where openDoor copies it into a String
     * array.
     */
    private List<String> doorData;
    private String type;
    private String phoneNo;
    private List<String> doorList;

    /**
     * Shown as the tip text once the unlock has been started.
     */
    private String msg;

    public HashMap<String, Object> getAnjiaData() {
        return anjiaData;
    }

    public void setAnjiaData(HashMap<String, Object> anjiaData) {
        this.anjiaData = anjiaData;
    }

    public List<String> getDoorData() {
        return doorData;
    }

    public void setDoorData(List<String> doorData) {
        this.doorData = doorData;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public List<String> getDoorList() {
        return doorList;
    }

    public void setDoorList(List<String> doorList) {
        this.doorList = doorList;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
