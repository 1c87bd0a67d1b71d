/*
 * Works out which of the user's houses in a community is meant and reports only its id. exec
 * enqueues MyHouseApi.myHouseListInCommunity through the NetWorkDelegate. A failure or an empty
 * list becomes onError, one house is reported at once, and several houses open SelectHouseDialog
 * with the first one preselected. As the dialog's callback, the manager maps confirm to
 * onHouseIdSelected and cancel to onCancel. It keeps no reference to the dialog, so each
 * multi-house result opens a new dialog and none can be shown again.
 */
package top.torrovio.feature.houses.dialog;

import android.content.Context;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import top.torrovio.feature.houses.MyHouseApi;
import top.torrovio.feature.houses.entity.HouseInfo;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;

public class SelectHouseDialogMgr implements NetWorkDelegate.INetWork, SelectHouseDialog.Callback {

    private Fragment mFragment;

    private NetWorkDelegate mNetWorkDelegate = new NetWorkDelegate(this);

    private Callback mCallback;

    public SelectHouseDialogMgr(Fragment fragment) {
        mFragment = fragment;
    }

    /**
     * Set the callback before calling exec; results that arrive while no callback is set are
     * silently dropped.
     */
    public void exec(int communityId) {
        Observable<ResponseBean<ArrayList<HouseInfo>>> observable = mNetWorkDelegate.getApi(MyHouseApi.class).myHouseListInCommunity(communityId);
        mNetWorkDelegate.enqueue(observable, new NetWorkDelegate.BaseEnqueueCall<ArrayList<HouseInfo>>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<ArrayList<HouseInfo>> error) {
                // Only the throwable's message reaches the callback; the error response bean is
                // ignored.
                if (null != mCallback) {
                    mCallback.onError(t.getMessage());
                }
            }

            @Override
            public void onSuccess(ResponseBean<ArrayList<HouseInfo>> result) {
                ArrayList<HouseInfo> list = result.getData();
                if (null == list || list.size() == 0) {
                    if (null != mCallback) {
                        mCallback.onError("获取到的房屋列表为空");
                    }
                    return;
                }

                // With exactly one house, no dialog is shown and the caller receives that house's
                // id directly.
                if (list.size() == 1) {
                    if (null != mCallback) {
                        // 只有一个房屋，不需要选择了，直接返回
                        HouseInfo info = list.get(0);
                        mCallback.onHouseIdSelected(info.getHouseId());
                    }
                    return;
                }

                // 默认选第一个
                list.get(0).setSelected(true);
                // The response list is already an ArrayList, so it is passed to the dialog as it
                // is, with its first entry's flag already set.
                SelectHouseDialog dialog = SelectHouseDialog.newInstance(list);
                dialog.setCallback(SelectHouseDialogMgr.this);
                dialog.show(mFragment.getChildFragmentManager(), "");
            }
        }, false);
    }

    @Override
    public Context getCurrentContext() {
        return mFragment.getContext();
    }

    @Override
    public void onCancel() {
        if (null != mCallback) {
            mCallback.onCancel();
        }
    }

    @Override
    public void onConfirm(HouseInfo houseInfo) {
        if (null != mCallback) {
            // A null house becomes an error rather than an id.
            if (null == houseInfo) {
                mCallback.onError("房屋为空");
            } else {
                mCallback.onHouseIdSelected(houseInfo.getHouseId());
            }
        }
    }

    @Override
    public void setCompositeDisposable(CompositeDisposable compositeDisposable) {
    }

    /**
     * Forwards to the delegate; call this when the host fragment is destroyed.
     */
    public void onDestroy() {
        mNetWorkDelegate.onDestroy();
    }

    public Callback getCallback() {
        return mCallback;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        void onHouseIdSelected(int houseId);

        void onError(String errMsg);

        void onCancel();
    }
}
