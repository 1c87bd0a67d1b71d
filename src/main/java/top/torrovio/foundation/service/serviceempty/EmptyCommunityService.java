/*
 * Implements CommunityService with fixed values and no stored state. Every setter discards its
 * arguments, the two LiveData methods hand out a fresh empty MutableLiveData, and the getters
 * return null, "", false or -1.
 */
package top.torrovio.foundation.service.serviceempty;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.foundation.service.serviceinterface.CommunityService;

public class EmptyCommunityService implements CommunityService {
  @Override
  public MutableLiveData<String> communityName() {
    // A new instance is returned on each call, so a value posted to one is never seen by observers
    // of another.
    return new MutableLiveData<>();
  }

  @Override
  public MutableLiveData<Integer> communityId() {
    return new MutableLiveData<>();
  }

  @Override
  public String getAccessMsg() {
    // Returns null rather than "", unlike getDoorType, so callers must check for null.
    return null;
  }

  @Override
  public String getDoorType() {
    return "";
  }

  @Override
  public boolean getRemoteOpenDoor() {
    return false;
  }

  @Override
  public boolean hasAccessControl() {
    return false;
  }

  @Override
  public void setAccessMsg(String s) {

  }

  @Override
  public void setCommunityNameAndId(String s, int communityId) {

  }

  @Override
  public String getCName() {
    return null;
  }

  @Override
  public int getCommunityId() {
    return -1;
  }

  @Override
  public void setCommunityName(String name) {

  }

  @Override
  public void setDoorType(String doorType) {

  }

  @Override
  public void setRemoteOpenDoor(boolean remoteOpenDoor) {

  }

  @Override
  public void setAccessControl(boolean b) {

  }
}
