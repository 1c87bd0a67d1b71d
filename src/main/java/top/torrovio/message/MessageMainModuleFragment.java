package top.torrovio.message;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.message.databinding.MessageMainModuleBinding;
import top.torrovio.message.subfragment.NoticeMessageListFragment;
import top.torrovio.message.subfragment.SystemMessageListFragment;
import top.torrovio.message.viewmodel.MessageMainModuleViewModel;

/**
 * The message centre: the user's messages (page 0) and system messages (page 1) as two tabs,
 * opened on the given page. The bar's "read all" marks every message of the shown tab read.
 */
public class MessageMainModuleFragment extends BaseSupportFragment<MessageMainModuleBinding, MessageMainModuleViewModel> {

    private final NoticeMessageListFragment[] mPages = {NoticeMessageListFragment.newInstance(), SystemMessageListFragment.newInstance()};
    /** The tab shown. */
    private int mPage;

    public static MessageMainModuleFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("page", page);

        MessageMainModuleFragment fragment = new MessageMainModuleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.message_main_module;
    }

    @Override
    protected int getVariable() {
        return BR.mainModuleViewModel;
    }

    @Override
    protected MessageMainModuleViewModel getModel() {
        return new ViewModelProvider(this).get(MessageMainModuleViewModel.class);
    }

    @Override
    protected String getCollapsingTitle() {
        return ResourceUtil.getString(R.string.message_centre);
    }

    @Override
    protected void setupUI() {
        if (findChildFragment(NoticeMessageListFragment.class) == null) {
            loadMultipleRootFragment(R.id.message_container, 0, mPages[0], mPages[1]);
        } else {
            mPages[0] = findChildFragment(NoticeMessageListFragment.class);
            mPages[1] = findChildFragment(SystemMessageListFragment.class);
        }
        mBinding.messageTab.setTabs(ResourceUtil.getStringArray(R.array.message_tabs), index -> {
            if (index != mPage) {
                showHideFragment(mPages[index], mPages[mPage]);
                mPage = index;
            }
        });
        mCollapsingAppBar.setRightText(ResourceUtil.getString(R.string.message_read_all), v -> mPages[mPage].readAll());
        if (getArguments().getInt("page") == 1) {
            mBinding.messageTab.getChildAt(1).performClick();
        }
    }

    /**
     * Shows the tab of page (1: system messages, any other: user messages) with its newest rows,
     * as when a new message arrives.
     */
    public void updatePage(int page) {
        mBinding.messageTab.getChildAt(page == 1 ? 1 : 0).performClick();
        mPages[mPage].onRefresh();
    }
}
