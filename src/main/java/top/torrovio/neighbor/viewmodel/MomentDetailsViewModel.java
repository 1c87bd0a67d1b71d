package top.torrovio.neighbor.viewmodel;

import androidx.lifecycle.MutableLiveData;

import top.torrovio.base.viewmodel.BaseViewModel;

/**
 * A post's details: its comment count, which rises with each comment made here.
 */
public class MomentDetailsViewModel extends BaseViewModel {
    public final MutableLiveData<Integer> mCommentNum = new MutableLiveData<>(0);

    public void addComment() {
        mCommentNum.setValue(mCommentNum.getValue() + 1);
    }
}
