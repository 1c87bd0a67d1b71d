/*
 * Plain data holder for the face base-data response, read by the face input screen. It carries the
 * house list with a default house id, the agreement text, and the relation and sex option lists.
 * Every field is set and read through getters and setters that check nothing.
 */
package top.torrovio.face.entity;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.feature.houses.entity.HouseInfo;

public class FaceBaseEntity {

    /**
     * Stored and exposed, but the face input screen in this document never reads it.
     */
    private boolean showHouse;

    private String agreement;

    private ArrayList<HouseInfo> houseList;

    /**
     * The input screen copies this id and then replaces it with the id of the first house whenever
     * the house list is non-empty.
     */
    private int houseId;

    /**
     * Each item gives a display name, an id and an isShowDate flag. The input screen looks items
     * up by name, so when two names are equal the first one wins.
     */
    private List<ItemEntity> relationList;

    private List<ItemEntity> sexList;

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public ArrayList<HouseInfo> getHouseList() {
        return houseList;
    }

    public void setHouseList(ArrayList<HouseInfo> houseList) {
        this.houseList = houseList;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public boolean isShowHouse() {
        return showHouse;
    }

    public void setShowHouse(boolean showHouse) {
        this.showHouse = showHouse;
    }

    public List<ItemEntity> getRelationList() {
        return relationList;
    }

    public void setRelationList(List<ItemEntity> relationList) {
        this.relationList = relationList;
    }

    public List<ItemEntity> getSexList() {
        return sexList;
    }

    public void setSexList(List<ItemEntity> sexList) {
        this.sexList = sexList;
    }
}
