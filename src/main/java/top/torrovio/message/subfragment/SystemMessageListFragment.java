package top.torrovio.message.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.Observable;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.message.BR;
import top.torrovio.message.api.MessageApi;
import top.torrovio.message.entity.NoticeMessageEntity;
import top.torrovio.message.viewmodel.SystemMessageListViewModel;

/**
 * The user's system messages, paged, in a tab of the message centre: the user message list on the
 * system message calls.
 */
public class SystemMessageListFragment extends NoticeMessageListFragment {

    public static SystemMessageListFragment newInstance() {
        SystemMessageListFragment fragment = new SystemMessageListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getVariable() {
        return BR.systemMessageListViewModel;
    }

    @Override
    protected BaseViewModel getModel() {
        return new ViewModelProvider(this).get(SystemMessageListViewModel.class);
    }

    /** A SystemNoticeEntity is a NoticeMessageEntity, so its page serves as one of those. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected Observable<ResponseBean<BaseRefreshBean<NoticeMessageEntity>>> getDataSource() {
        return (Observable) getApi(MessageApi.class).getSystemNoticeList(pageBody());
    }

    @Override
    protected Observable<ResponseBean<Void>> readSingle(int id) {
        return getApi(MessageApi.class).noticeReadSingle(id);
    }

    @Override
    protected Observable<ResponseBean<Void>> readAllSource() {
        return getApi(MessageApi.class).noticeReadAll();
    }
}
