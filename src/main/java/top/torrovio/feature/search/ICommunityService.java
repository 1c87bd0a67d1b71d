/*
 * Keeps the current community name and id in two LiveData holders, and keeps access-control and
 * door settings as plain fields. When the name is empty or the id is null or not positive, the
 * getters read a fallback from FileUtil. getCName and getCommunityId return that fallback without
 * storing it. communityName() and communityId() write the fallback into the LiveData first, so
 * observers receive it.
 */
package top.torrovio.feature.search;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.foundation.service.serviceinterface.CommunityService;
import top.torrovio.foundation.utils.FileUtil;

/**
 * Description: <CommunityServiceImpl><br>
 */
public class ICommunityService implements CommunityService {
    /**
     * Empty until a setter or communityName() fills it; null and "" both count as unset.
     */
    MutableLiveData<String> communityName = new MutableLiveData<>();

    /**
     * Null, zero or negative all count as unset.
     */
    MutableLiveData<Integer> communityId = new MutableLiveData<>();

    private boolean hasAccessControl = false;

    private boolean canRemoteOpenDoor = false;

    private String accessMsg = "";

    private String doorType = "";

    @Override
    public String getCName() {
        return !TextUtils.isEmpty(communityName.getValue()) ? communityName.getValue() : FileUtil.getCommunityName();
    }

    @Override
    public int getCommunityId() {
        // For example, a stored id of 0 makes this return FileUtil.getCommunityId() and leaves the
        // LiveData at 0.
        return communityId.getValue() != null && communityId.getValue() > 0 ? communityId.getValue() : FileUtil.getCommunityId();
    }

    @Override
    public void setAccessControl(boolean controlled) {
        this.hasAccessControl = controlled;
    }

    @Override
    public boolean hasAccessControl() {
        return this.hasAccessControl;
    }

    @Override
    public void setRemoteOpenDoor(boolean canOpen) {
        this.canRemoteOpenDoor = canOpen;
    }

    @Override
    public boolean getRemoteOpenDoor() {
        return this.canRemoteOpenDoor;
    }

    @Override
    public void setAccessMsg(String accessMsg) {
        this.accessMsg = accessMsg;
    }

    @Override
    public String getAccessMsg() {
        return accessMsg;
    }

    @Override
    public void setDoorType(String doorType) {
        this.doorType = doorType;
    }

    @Override
    public String getDoorType() {
        return doorType;
    }

    @Override
    public MutableLiveData<String> communityName() {
        if (TextUtils.isEmpty(communityName.getValue())) {
            // Once a non-empty name is stored, later calls keep it rather than reloading from
            // FileUtil.
            communityName.setValue(FileUtil.getCommunityName());
        }
        return communityName;
    }

    @Override
    public MutableLiveData<Integer> communityId() {
        if (communityId.getValue() == null || communityId.getValue() <= 0) {
            communityId.setValue(FileUtil.getCommunityId());
        }
        return communityId;
    }

    @Override
    public void setCommunityName(String name) {
        communityName.setValue(name);
    }

    @Override
    public void setCommunityNameAndId(String name, int _communityId) {
        // The id is set before the name, so an observer of the name that reads the id already sees
        // the new one.
        communityId.setValue(_communityId);
        communityName.setValue(name);
    }
}
