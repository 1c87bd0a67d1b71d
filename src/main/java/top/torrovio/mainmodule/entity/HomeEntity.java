/*
 * Holds the data for one home screen as plain mutable fields, with a getter and setter for each
 * and no logic of its own. The outer object carries flags, titles and lists. Each list element or
 * sub-object is one of the static nested types declared below, except the door-open list, whose
 * element type comes from the access-control entity package. No constructor fills anything in, so
 * every reference stays null and every int or boolean stays 0 or false until its setter runs.
 * Setters keep the very list or object passed in, and getters return that same instance, so a
 * change made through either side is shared.
 */
package top.torrovio.mainmodule.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.LinkedList;
import java.util.List;

import top.torrovio.accesscontrol.entity.DoorOpenKindList;

/**
 * Has only the implicit no-argument constructor, so an instance starts empty and is filled field
 * by field, either through the setters or by setting fields reflectively.
 */
public class HomeEntity {
    /**
     * Kept as free text. Nothing here checks it against a fixed set of values or against null.
     */
    private String firmType;
    /**
     * The element type belongs to the access-control module, not to this class. The field stays
     * null, not empty, until setDoorOpenKindList is called.
     */
    private List<DoorOpenKindList> doorOpenKindList;
    private String centerSubTitle;
    private String centerTitle;
    /**
     * 是否配置远程开门
     */
    private boolean canRemoteOpenDoor;
    /**
     * 物业环境检测
     */
    private EnvironmentMonitorVO environmentMonitorVO;
    /**
     * Plain message text that is independent of the boolean access-control flags below, so setting
     * one never changes the others.
     */
    private String accessControlMsg;
    /**
     * 是否允许发言
     */
    private boolean allowSpeak;
    /**
     * 是否绑定当前小区门禁
     */
    private boolean isBindAccessControl;
    /**
     * 是否绑定当前小区
     */
    private boolean isBindCurrentCommunity;
    /**
     * 首页智慧园区中部广告图数据
     */
    private BannerBean centerTopAdvertisement;
    /**
     * 中部广告banner列表数据
     */
    private List<BannerBean> centerAdvertisementList;
    /**
     * 中部四宫图
     */
    private List<BannerBean> centerAdvertisementFourList;
    /**
     * 最新评价信息
     */
    private List<CommunityDynamicsItemBean> reviewList;
    /**
     * 最新热门话题信息列表
     */
    private List<BbsListBean> bbsList;
    /**
     * 头条信息
     */
    private LinkedList<String> headlineList;
    /**
     * 首页功能模块列表
     */
    private List<ModuleListBean> moduleList;
    /**
     * 首页上部模块
     */
    private LinkedList<ModuleListBean> topModuleList;
    /**
     * 积分商城
     */
    private List<PointsProductListBean> pointsProductList;
    /**
     * 首页banner
     */
    private List<TopBannerListBean> topBannerList;

    public String getFirmType() {
        return firmType;
    }

    public void setFirmType(final String firmType) {
        this.firmType = firmType;
    }

    /**
     * Returns the stored list itself, so adding or removing entries on the result changes what
     * this entity holds.
     */
    public List<DoorOpenKindList> getDoorOpenKindList() {
        return doorOpenKindList;
    }

    public void setDoorOpenKindList(final List<DoorOpenKindList> doorOpenKindList) {
        this.doorOpenKindList = doorOpenKindList;
    }

    public String getCenterSubTitle() {
        return centerSubTitle;
    }

    public void setCenterSubTitle(final String centerSubTitle) {
        this.centerSubTitle = centerSubTitle;
    }

    public String getCenterTitle() {
        return centerTitle;
    }

    public void setCenterTitle(final String centerTitle) {
        this.centerTitle = centerTitle;
    }

    /**
     * Defaults to false, so an instance whose flag was never set reports that remote opening is
     * not configured.
     */
    public boolean isCanRemoteOpenDoor() {
        return canRemoteOpenDoor;
    }

    public void setCanRemoteOpenDoor(final boolean canRemoteOpenDoor) {
        this.canRemoteOpenDoor = canRemoteOpenDoor;
    }

    /**
     * Returns null when no readings were set, so callers must check for that before reading temp,
     * noise or pm.
     */
    public EnvironmentMonitorVO getEnvironmentMonitorVO() {
        return environmentMonitorVO;
    }

    public void setEnvironmentMonitorVO(final EnvironmentMonitorVO environmentMonitorVO) {
        this.environmentMonitorVO = environmentMonitorVO;
    }

    public String getAccessControlMsg() {
        return accessControlMsg;
    }

    public void setAccessControlMsg(final String accessControlMsg) {
        this.accessControlMsg = accessControlMsg;
    }

    /**
     * Defaults to false, so speaking is refused unless the setter was called with true.
     */
    public boolean isAllowSpeak() {
        return allowSpeak;
    }

    public void setAllowSpeak(final boolean allowSpeak) {
        this.allowSpeak = allowSpeak;
    }

    /**
     * The field keeps its is prefix but the accessors drop it. Accessor-based bean tools therefore
     * see the property bindAccessControl, while field-based mappers see isBindAccessControl.
     * Renaming either side changes the name those tools use.
     */
    public boolean isBindAccessControl() {
        return isBindAccessControl;
    }

    public void setBindAccessControl(final boolean bindAccessControl) {
        isBindAccessControl = bindAccessControl;
    }

    /**
     * Same naming split as the access-control flag: the accessors expose bindCurrentCommunity,
     * while the field is named isBindCurrentCommunity.
     */
    public boolean isBindCurrentCommunity() {
        return isBindCurrentCommunity;
    }

    public void setBindCurrentCommunity(final boolean bindCurrentCommunity) {
        isBindCurrentCommunity = bindCurrentCommunity;
    }

    /**
     * A single banner held apart from the two centre lists. It can be null while those lists are
     * set, and the other way round.
     */
    public BannerBean getCenterTopAdvertisement() {
        return centerTopAdvertisement;
    }

    public void setCenterTopAdvertisement(final BannerBean centerTopAdvertisement) {
        this.centerTopAdvertisement = centerTopAdvertisement;
    }

    /**
     * Uses the same element type as the four-grid list and the single top advertisement. The type
     * alone does not tell which of the three a banner came from.
     */
    public List<BannerBean> getCenterAdvertisementList() {
        return centerAdvertisementList;
    }

    public void setCenterAdvertisementList(final List<BannerBean> centerAdvertisementList) {
        this.centerAdvertisementList = centerAdvertisementList;
    }

    /**
     * No size check is made, so any number of entries, including none, is stored exactly as given.
     */
    public List<BannerBean> getCenterAdvertisementFourList() {
        return centerAdvertisementFourList;
    }

    public void setCenterAdvertisementFourList(final List<BannerBean> centerAdvertisementFourList) {
        this.centerAdvertisementFourList = centerAdvertisementFourList;
    }

    public List<CommunityDynamicsItemBean> getReviewList() {
        return reviewList;
    }

    /**
     * Elements are CommunityDynamicsItemBean, a type not declared in this file.
     */
    public void setReviewList(final List<CommunityDynamicsItemBean> reviewList) {
        this.reviewList = reviewList;
    }

    public List<BbsListBean> getBbsList() {
        return bbsList;
    }

    public void setBbsList(final List<BbsListBean> bbsList) {
        this.bbsList = bbsList;
    }

    /**
     * Declared as LinkedList rather than List, so callers get deque operations such as poll and
     * addFirst. A List obtained elsewhere must be copied into a LinkedList before it can be passed
     * to the setter.
     */
    public LinkedList<String> getHeadlineList() {
        return headlineList;
    }

    public void setHeadlineList(final LinkedList<String> headlineList) {
        this.headlineList = headlineList;
    }

    public List<ModuleListBean> getModuleList() {
        return moduleList;
    }

    public void setModuleList(final List<ModuleListBean> moduleList) {
        this.moduleList = moduleList;
    }

    /**
     * Also a LinkedList, unlike moduleList, which is a plain List, even though both hold
     * ModuleListBean entries.
     */
    public LinkedList<ModuleListBean> getTopModuleList() {
        return topModuleList;
    }

    public void setTopModuleList(final LinkedList<ModuleListBean> topModuleList) {
        this.topModuleList = topModuleList;
    }

    public List<PointsProductListBean> getPointsProductList() {
        return pointsProductList;
    }

    public void setPointsProductList(final List<PointsProductListBean> pointsProductList) {
        this.pointsProductList = pointsProductList;
    }

    /**
     * Elements are TopBannerListBean. A List of BannerBean cannot be passed to the setter, because
     * Java generic lists are not covariant even though the element class extends BannerBean.
     */
    public List<TopBannerListBean> getTopBannerList() {
        return topBannerList;
    }

    public void setTopBannerList(final List<TopBannerListBean> topBannerList) {
        this.topBannerList = topBannerList;
    }

    /**
     * Holds three whole-number readings. Because each is an int, fractions are lost, and a reading
     * that was never set returns 0, the same as a real zero.
     */
    public static class EnvironmentMonitorVO {

        private int temp;
        private int noise;
        private int pm;

        public int getTemp() {
            return temp;
        }

        public void setTemp(final int temp) {
            this.temp = temp;
        }

        public int getNoise() {
            return noise;
        }

        public void setNoise(final int noise) {
            this.noise = noise;
        }

        public int getPm() {
            return pm;
        }

        public void setPm(final int pm) {
            this.pm = pm;
        }
    }

    /**
     * Summarises one forum post: author, community, text and counters. Every counter is an int
     * starting at 0. ctDate is kept as the raw string, with no parsing or format check.
     */
    public static class BbsListBean {

        private String avatar;
        private int commentNum;
        private String communityName;
        private String content;
        private String ctDate;
        private int id;
        private int praiseNum;
        /**
         * A bare int with no named constants in this class, so its allowed values are not fixed
         * here.
         */
        private int source;
        private String username;
        private int viewNum;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(final String avatar) {
            this.avatar = avatar;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(final int commentNum) {
            this.commentNum = commentNum;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(final String communityName) {
            this.communityName = communityName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(final String content) {
            this.content = content;
        }

        public String getCtDate() {
            return ctDate;
        }

        public void setCtDate(final String ctDate) {
            this.ctDate = ctDate;
        }

        /**
         * Starts at 0 when unset, so an id of 0 cannot be told apart from a missing id.
         */
        public int getId() {
            return id;
        }

        public void setId(final int id) {
            this.id = id;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(final int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public int getSource() {
            return source;
        }

        public void setSource(final int source) {
            this.source = source;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(final String username) {
            this.username = username;
        }

        public int getViewNum() {
            return viewNum;
        }

        public void setViewNum(final int viewNum) {
            this.viewNum = viewNum;
        }
    }

    /**
     * Implements MultiItemEntity from the BaseRecyclerViewAdapterHelper library, whose multi-type
     * adapters call getItemType to choose a layout for each entry.
     */
    public static class ModuleListBean implements MultiItemEntity {
        private String icon;
        private int id;
        private int drillType;
        private String name;
        /**
         * 是否需要绑定房屋
         */
        private boolean needBindHouse;
        /**
         * 点击后是否需要登录
         */
        private boolean needLogin;
        /**
         * Starts at 0, which equals NORMAL_TYPE, so a module whose type was never set compares as
         * the normal kind against these constants.
         */
        private int itemType;
        private String wxAppid;
        private String wxUrl;

        /**
         * url, androidPath and iosPath sit beside wxAppid and wxUrl as alternative targets. This
         * class never picks among them; the choice rests with whoever reads the isH5 and drillType
         * fields.
         */
        private String url;
        private String androidPath;
        private String iosPath;
        /**
         * 是否是h5
         */
        private boolean isH5;
        private String moduleCode;

        /**
         * 是否显示badge
         */
        private boolean showBadge;

        public boolean isShowBadge() {
            return showBadge;
        }

        public void setShowBadge(final boolean showBadge) {
            this.showBadge = showBadge;
        }

        /**
         * The accessors drop the is prefix, so accessor-based tools see the property h5 while the
         * field is named isH5.
         */
        public boolean isH5() {
            return isH5;
        }

        public void setH5(final boolean h5) {
            isH5 = h5;
        }

        public String getModuleCode() {
            return moduleCode;
        }

        public void setModuleCode(final String moduleCode) {
            this.moduleCode = moduleCode;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(final String url) {
            this.url = url;
        }

        public String getAndroidPath() {
            return androidPath;
        }

        public void setAndroidPath(final String androidPath) {
            this.androidPath = androidPath;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(final String icon) {
            this.icon = icon;
        }

        /**
         * Separate from moduleCode: one is an int, the other a string, and nothing here keeps the
         * two consistent.
         */
        public int getId() {
            return id;
        }

        public void setId(final int id) {
            this.id = id;
        }

        public int getDrillType() {
            return drillType;
        }

        public void setDrillType(final int drillType) {
            this.drillType = drillType;
        }

        public String getWxAppid() {
            return wxAppid;
        }

        public void setWxAppid(final String wxAppid) {
            this.wxAppid = wxAppid;
        }

        public String getWxUrl() {
            return wxUrl;
        }

        public void setWxUrl(final String wxUrl) {
            this.wxUrl = wxUrl;
        }

        public String getIosPath() {
            return iosPath;
        }

        public void setIosPath(final String iosPath) {
            this.iosPath = iosPath;
        }

        public String getName() {
            return name;
        }

        public void setName(final String name) {
            this.name = name;
        }

        public boolean isNeedBindHouse() {
            return needBindHouse;
        }

        public void setNeedBindHouse(final boolean needBindHouse) {
            this.needBindHouse = needBindHouse;
        }

        public boolean isNeedLogin() {
            return needLogin;
        }

        public void setNeedLogin(final boolean needLogin) {
            this.needLogin = needLogin;
        }

        /**
         * Known values for itemType. setItemType accepts any int, so values other than 0 and 1 are
         * stored without a check.
         */
        public static final int NORMAL_TYPE = 0;

        public static final int BIGGER_TYPE = 1;

        /**
         * Returns the stored itemType unchanged, with no mapping or validation.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        public void setItemType(final int itemType) {
            this.itemType = itemType;
        }
    }

    /**
     * points is an int that starts at 0. Nothing here keeps it non-negative.
     */
    public static class PointsProductListBean {
        private int id;
        private String name;
        private int points;
        private String thumbnail;

        public int getId() {
            return id;
        }

        public void setId(final int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(final String name) {
            this.name = name;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(final int points) {
            this.points = points;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(final String thumbnail) {
            this.thumbnail = thumbnail;
        }
    }

    /**
     * Describes one banner entry: filePath plus several possible targets (url, h5ModuleUrl,
     * moduleCode, the two native paths, and the mini-program id and link). This class never
     * chooses among the targets.
     */
    public static class BannerBean {

        private int id;

        private String h5ModuleUrl;

        private boolean isH5Module;

        private String moduleCode;

        private String filePath;

        /**
         * The three drill fields are bare ints with no named constants in this class. Each reads 0
         * when unset.
         */
        private int drillModuleType;

        private int drillType;

        private int drillValue;

        private String iosPath;

        private String androidPath;
        /**
         * 小程序唯一标识
         */
        private String wxAppid;
        /**
         * 点击固定的跳转到该链接
         */
        private String wxUrl;

        /**
         * A separate int from the drill fields. Nothing here ties its value to theirs.
         */
        private int type;

        private String url;

        public int getId() {
            return id;
        }

        public void setId(final int id) {
            this.id = id;
        }

        public String getH5ModuleUrl() {
            return h5ModuleUrl;
        }

        public void setH5ModuleUrl(final String h5ModuleUrl) {
            this.h5ModuleUrl = h5ModuleUrl;
        }

        /**
         * The accessors drop the is prefix, so accessor-based tools see the property h5Module
         * while the field is named isH5Module.
         */
        public boolean isH5Module() {
            return isH5Module;
        }

        public void setH5Module(final boolean h5Module) {
            isH5Module = h5Module;
        }

        public String getModuleCode() {
            return moduleCode;
        }

        public void setModuleCode(final String moduleCode) {
            this.moduleCode = moduleCode;
        }

        public String getAndroidPath() {
            return androidPath;
        }

        public void setAndroidPath(final String androidPath) {
            this.androidPath = androidPath;
        }

        public int getDrillModuleType() {
            return drillModuleType;
        }

        public void setDrillModuleType(final int drillModuleType) {
            this.drillModuleType = drillModuleType;
        }

        public int getDrillType() {
            return drillType;
        }

        public void setDrillType(final int drillType) {
            this.drillType = drillType;
        }

        public int getDrillValue() {
            return drillValue;
        }

        public void setDrillValue(final int drillValue) {
            this.drillValue = drillValue;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(final String filePath) {
            this.filePath = filePath;
        }

        public String getIosPath() {
            return iosPath;
        }

        public void setIosPath(final String iosPath) {
            this.iosPath = iosPath;
        }

        public int getType() {
            return type;
        }

        public void setType(final int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(final String url) {
            this.url = url;
        }

        public String getWxAppid() {
            return wxAppid;
        }

        public void setWxAppid(final String wxAppid) {
            this.wxAppid = wxAppid;
        }

        public String getWxUrl() {
            return wxUrl;
        }

        public void setWxUrl(final String wxUrl) {
            this.wxUrl = wxUrl;
        }
    }

    /**
     * Adds no fields or methods, so its data and accessors are exactly those of BannerBean. An
     * instance can be passed anywhere a BannerBean is expected.
     */
    public static class TopBannerListBean extends BannerBean {
    }
}
