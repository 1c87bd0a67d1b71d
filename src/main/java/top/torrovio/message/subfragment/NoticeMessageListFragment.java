/*
 * Runs the user-message tab as a paged, pull-to-refresh list of NoticeMessageEntity rows. The base
 * class asks getDataSource for each page, and the request body comes from pageBody with the
 * current mPage; loadData starts with onRefresh. A tap on an unread row sends a single-read
 * request and, only on success, flips that row's hasRead and redraws it; a tap on a read row sends
 * nothing. readAll sends the read-all request and reloads from its response callback. The
 * endpoints come from the protected pageBody, readSingle and readAllSource, so a subclass can
 * override them without changing this flow.
 */
package top.torrovio.message.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.LinkedList;

import okhttp3.RequestBody;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.widget.statuslayout.StatusLayoutManager;
import top.torrovio.message.BR;
import top.torrovio.message.R;
import top.torrovio.message.adapter.MessageAdapter;
import top.torrovio.message.api.MessageApi;
import top.torrovio.message.databinding.MessageListBinding;
import top.torrovio.message.entity.NoticeMessageEntity;
import top.torrovio.message.viewmodel.NoticeMessageListViewModel;

/**
 * The user's messages, paged, in a tab of the message centre. Tapping an unread one marks it read.
 */
public class NoticeMessageListFragment extends SmartRefreshCommonFragment<MessageListBinding, BaseViewModel, NoticeMessageEntity, MessageAdapter> {

    public static NoticeMessageListFragment newInstance() {
        NoticeMessageListFragment fragment = new NoticeMessageListFragment();
        // An empty Bundle, so getArguments() is not null for this fragment.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getVariable() {
        // MessageListBindingImpl.setVariable accepts this id and stores the object as its notice
        // view model.
        return BR.noticeMessageListViewModel;
    }

    @Override
    protected BaseViewModel getModel() {
        // Scoped to this fragment's ViewModelStore.
        return new ViewModelProvider(this).get(NoticeMessageListViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_list;
    }

    @Override
    protected Observable<ResponseBean<BaseRefreshBean<NoticeMessageEntity>>> getDataSource() {
        return getApi(MessageApi.class).getMessageList(pageBody());
    }

    /** The body of a list request: the page the base class is loading. */
    protected RequestBody pageBody() {
        // mPage is read at call time, so each page request carries the page number current when
        // getDataSource runs.
        return ParamsBuilder.builder().put("page", mPage).buildBody();
    }

    protected Observable<ResponseBean<Void>> readSingle(int id) {
        return getApi(MessageApi.class).msgReadSingle(id);
    }

    protected Observable<ResponseBean<Void>> readAllSource() {
        return getApi(MessageApi.class).msgReadAll();
    }

    @Override
    protected SmartRefreshLayout getSmartRefreshLayout() {
        return mBinding.messageListRefresh;
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mBinding.messageListRecycler;
    }

    @Override
    public StatusLayoutManager.Builder getStatusLayoutManagerBuilder() {
        // The status layouts are built over the refresh layout, with the message image for the
        // empty state.
        return new StatusLayoutManager.Builder(mBinding.messageListRefresh).setDefaultEmptyImg(R.drawable.foundation_message);
    }

    @Override
    protected MessageAdapter initAdapter() {
        return new MessageAdapter(new LinkedList<>());
    }

    @Override
    protected void setupUI() {
        super.setupUI();
        mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            NoticeMessageEntity item = mBaseQuickAdapter.getData().get(position);
            if (!item.isHasRead()) {
                enqueue(readSingle(item.getId()), response -> {
                    // Changed only in the response callback, so a failed request leaves the row
                    // unread and a later tap sends it again.
                    item.setHasRead(true);
                    mBaseQuickAdapter.notifyItemChanged(position);
                }, false);
            }
        });
    }

    @Override
    protected void loadData() {
        onRefresh();
    }

    /** Marks every message of this list read, then loads it again. */
    public void readAll() {
        // onRefresh runs from the response callback, after the read-all call has returned.
        enqueue(readAllSource(), response -> onRefresh(), false);
    }
}
