/*
 * Loads the user's houses for a type and a community and settles on one, asking the user only when
 * there is a real choice. exec enqueues MyHouseApi.myHouseList through the NetWorkDelegate. A
 * failure or an empty result becomes onError, and a single house goes straight to onHouseSelected.
 * Two or more houses open SelectHouseCommonDialog with the first house preselected. The manager is
 * the dialog's callback and turns its confirm and cancel into calls on its own Callback, and it
 * keeps the last dialog in mDialog so that showDialog can show it again.
 */
package top.torrovio.feature.houses.dialog;

import android.content.Context;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.feature.houses.MyHouseApi;
import top.torrovio.feature.houses.entity.MyHouses;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;

public class SelectHouseCommonDialogMgr implements NetWorkDelegate.INetWork, SelectHouseCommonDialog.Callback {

    private Fragment mFragment;

    private NetWorkDelegate mNetWorkDelegate = new NetWorkDelegate(this);

    private SelectHouseCommonDialog mDialog;

    private Callback mCallback;

    public SelectHouseCommonDialogMgr(Fragment fragment) {
        mFragment = fragment;
    }

    /**
     * Call setCallback before exec; any outcome that arrives while no callback is set is dropped.
     */
    public void exec(int type,int communityId) {
        Observable<ResponseBean<List<MyHouses>>> observable = mNetWorkDelegate.getApi(MyHouseApi.class).myHouseList(type,communityId);
        mNetWorkDelegate.enqueue(observable, new NetWorkDelegate.BaseEnqueueCall<List<MyHouses>>() {
            @Override
            public void onFailure(Throwable t, ResponseBean<List<MyHouses>> error) {
                // Only the throwable's message is passed on; the error response bean is not used.
                if (null != mCallback) {
                    mCallback.onError(t.getMessage());
                }
            }

            @Override
            public void onSuccess(ResponseBean<List<MyHouses>> result) {
                List<MyHouses> list = result.getData();
                if (null == list || list.size() == 0) {
                    if (null != mCallback) {
                        mCallback.onError("获取到的房屋列表为空");
                    }
                    return;
                }

                // A single house needs no choice, so it is returned without a dialog and mDialog
                // keeps its earlier value.
                if (list.size() == 1) {
                    if (null != mCallback) {
                        mCallback.onHouseSelected(list.get(0));
                    }
                    return;
                }
                // The items are copied into an ArrayList because newInstance takes one. The first
                // item is the same object as in the response, and it is marked selected so that
                // confirm works without a tap. For example, houses A, B and C produce a dialog
                // that lists A, B and C with A chosen.
                ArrayList<MyHouses> houseList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        list.get(0).setSelected(true);
                    }
                    houseList.add(list.get(i));
                }
                // Each multi-house result gets a dialog of its own, so a later exec shows its fresh list.
                mDialog = SelectHouseCommonDialog.newInstance(houseList);
                mDialog.setCallback(SelectHouseCommonDialogMgr.this);
                mDialog.show(mFragment.getChildFragmentManager(), "");
            }
        }, false);
    }

    /**
     * Shows the most recent multi-house dialog again, and does nothing until exec has built one.
     */
    public void showDialog() {
        if (null == mDialog) {
            return;
        }
        mDialog.show(mFragment.getChildFragmentManager(), "");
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
    public void onConfirm(MyHouses myHouses) {
        if (null != mCallback) {
            // A null house is reported as an error instead of a selection.
            if (null == myHouses) {
                mCallback.onError("房屋为空");
            } else {
                mCallback.onHouseSelected(myHouses);
            }
        }
    }

    @Override
    public void setCompositeDisposable(CompositeDisposable compositeDisposable) {
    }

    /**
     * Forwards to the delegate; call this when the host fragment is being torn down.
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
        void onHouseSelected(MyHouses myHouses);

        void onError(String errMsg);

        void onCancel();
    }
}
