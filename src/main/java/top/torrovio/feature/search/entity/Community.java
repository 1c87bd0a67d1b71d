package top.torrovio.feature.search.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Answer of SearchApi.getCommunitiesV2: the communities the user has houses in, and the ones found
 * near the given location.
 */
public class Community {

    private List<CommunityMajors> myCommunityList;

    private List<CommunityMajors> communityMajors;

    public List<CommunityMajors> getMyCommunityList() {
        return myCommunityList;
    }

    public List<CommunityMajors> getCommunityMajors() {
        return communityMajors;
    }

    /**
     * One community, and also one row of the search list: item type 0, 1 and 2 are section
     * headers (saved, found, mine) and 3 is a community row.
     */
    public static class CommunityMajors implements MultiItemEntity {
        private int itemType;
        private int communityId;
        private String communityName;
        private String address;
        /**
         * 是否已绑定该小区
         */
        private boolean bindCommunity;
        /**
         * 是否显示定位图标
         */
        private boolean needShowLocation;
        /**
         * 是否是分组的最后一行
         */
        private boolean last;

        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getCommunityId() {
            return communityId;
        }

        public void setCommunityId(int communityId) {
            this.communityId = communityId;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public boolean isBindCommunity() {
            return bindCommunity;
        }

        public boolean isNeedShowLocation() {
            return needShowLocation;
        }

        public void setNeedShowLocation(boolean needShowLocation) {
            this.needShowLocation = needShowLocation;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean last) {
            this.last = last;
        }
    }
}
