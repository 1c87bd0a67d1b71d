package top.torrovio.feature.houses.entity;

import java.io.Serializable;

/**
 * One of the user's houses from MyHouseApi.myHouseList, with the owner's name and phone that the
 * forms send along. Serializable because it travels in a Bundle; isSelected is the dialog's own
 * flag and never comes from the server.
 */
public class MyHouses implements Serializable {
    private int houseId;
    /**
     * 房屋显示名称，比如：1幢1单元101室
     */
    private String propertyMsg;
    private String realName;
    private String phone;
    /**
     * 物业公司id
     */
    private int companyId;

    private boolean isSelected = false;

    public int getHouseId() {
        return houseId;
    }

    public String getPropertyMsg() {
        return propertyMsg;
    }

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public int getCompanyId() {
        return companyId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
