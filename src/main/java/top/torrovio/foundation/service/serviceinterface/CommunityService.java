/*
 * Declares community state: a name and an id, each exposed both as MutableLiveData and through
 * plain accessors, plus an access message, a door type, a remote-open flag and an access-control
 * flag.
 */
package top.torrovio.foundation.service.serviceinterface;

import androidx.lifecycle.MutableLiveData;

public interface CommunityService {
  MutableLiveData<String> communityName();
  MutableLiveData<Integer> communityId();

  String getAccessMsg();

  void setAccessMsg(String msg);

  void setCommunityNameAndId(String communityName, int id);

  String getCName();

  int getCommunityId();

  void setCommunityName(String name);

  void setDoorType(String doorType);

  void setRemoteOpenDoor(boolean remoteOpenDoor);

  String getDoorType();

  boolean getRemoteOpenDoor();

  boolean hasAccessControl();

  void setAccessControl(boolean b);
}
