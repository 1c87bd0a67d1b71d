package top.torrovio.feature.property.entity;

import java.io.Serializable;

/**
 * One person bound to one of my houses, from MyPropertyApi.memberList. Serializable because
 * MyPropertyDialogFragment receives it in its arguments.
 */
public class MyPropertySubEntity implements Serializable {
    private int userId;
    private String realName;
    private String phone;
    private String avatar;
    /**
     * 注册日期
     */
    private String ctDate;
    private int houseId;
    /**
     * 房屋显示名称，比如：1幢1单元101室
     */
    private String propertyMsg;

    public int getUserId() {
        return userId;
    }

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCtDate() {
        return ctDate;
    }

    public int getHouseId() {
        return houseId;
    }

    public String getPropertyMsg() {
        return propertyMsg;
    }
}
