package top.torrovio.mainmodule.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.LinkedList;

/**
 * One row of the all-services page (GET community/{communityId}/total/module): item type 21 is a
 * group's title, 22 the grid of its modules, 23 a grey spacer between groups.
 */
public class MultiServiceEntity implements MultiItemEntity {
    private int itemType;
    private String groupName;
    private LinkedList<ModuleListBean> moduleList;

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getGroupName() {
        return groupName;
    }

    public LinkedList<ModuleListBean> getModuleList() {
        return moduleList;
    }

    /**
     * One module of a group, opened the way the home page's service grid opens its modules.
     */
    public static class ModuleListBean {
        private String name;
        private String icon;
        private int drillType;
        private String wxAppid;
        private String wxUrl;
        /**
         * 是否是h5; the JSON key keeps the "is" prefix, as in HomeEntity.ModuleListBean.
         */
        private boolean isH5;
        private String url;
        private String androidPath;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public int getDrillType() {
            return drillType;
        }

        public String getWxAppid() {
            return wxAppid;
        }

        public String getWxUrl() {
            return wxUrl;
        }

        public boolean isH5() {
            return isH5;
        }

        public String getUrl() {
            return url;
        }

        public String getAndroidPath() {
            return androidPath;
        }
    }
}
