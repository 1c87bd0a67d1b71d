package top.torrovio.foundation.service;

import androidx.lifecycle.MutableLiveData;

/**
 * App-wide change signals between screens.
 */
public class ConstantService {

  private final MutableLiveData<Boolean> mStatus4Neighbor = new MutableLiveData<>();
  private final MutableLiveData<Integer> mStatus4UserInfo = new MutableLiveData<>();

  /**
   * Set to true when neighbour content changed.
   */
  public MutableLiveData<Boolean> getStatus4Neighbor() {
    return mStatus4Neighbor;
  }

  /**
   * Set when the user's profile changed: 0 the avatar, 1 the nickname.
   */
  public MutableLiveData<Integer> getStatus4UserInfo() {
    return mStatus4UserInfo;
  }
}
