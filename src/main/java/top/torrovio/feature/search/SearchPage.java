/*
 * Loads the community lists once into mAll and filters them by the typed text into the view
 * model's row list, which the adapter shows. Both the server answer and every edit of the search
 * box run filter, and filter uses mAdapter, so setupUI must have run first. Tapping a row asks the
 * server to select that community, then stores the choice, opens the main activity, tells the
 * community service and finishes the activity.
 */
package top.torrovio.feature.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.BR;
import top.torrovio.feature.R;
import top.torrovio.feature.databinding.FeatureSearchBinding;
import top.torrovio.feature.search.api.SearchApi;
import top.torrovio.feature.search.entity.Community;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;

/**
 * 小区搜索: the communities whose name holds the typed text, out of every community the server
 * lists. Choosing one selects it as {@link SearchFragment} does.
 */
public class SearchPage extends BaseSupportFragment<FeatureSearchBinding, SearchViewModel> {

    /**
     * Made in setupUI; filter calls setData on it, so filter must not run before setupUI has.
     */
    private CommunityAdapter mAdapter;
    /**
     * Every community the server lists, as rows; the text filters these.
     */
    private final List<Community.CommunityMajors> mAll = new ArrayList<>();
    /**
     * Starting empty makes the first filter show every named community, since any string contains
     * "".
     */
    private String mText = "";

    public static SearchPage newInstance() {
        return new SearchPage();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_search;
    }

    @Override
    protected int getVariable() {
        return BR.SearchFragmentVM;
    }

    @Override
    protected SearchViewModel getModel() {
        return new ViewModelProvider(this).get(SearchViewModel.class);
    }

    @Override
    protected void setupUI() {
        setCollapsingAppBar(mBinding.collapsingBar, ResourceUtil.getString(R.string.feature_search_community));
        EditText input = new EditText(_mActivity);
        input.setHint(R.string.feature_search_hint);
        input.setSingleLine();
        input.setTextSize(14);
        mCollapsingAppBar.addToolbarChildView(input);
        input.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so "  park " filters as "park"; each edit refilters the whole of mAll.
                mText = s.toString().trim();
                filter();
            }
        });

        mAdapter = new CommunityAdapter(new ArrayList<>());
        mBinding.communityList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> selectCommunity((Community.CommunityMajors) adapter.getItem(position)));
    }

    @Override
    protected void loadData() {
        // Longitude and latitude are both passed as 0, and false shows no loading dialog. The
        // user's own communities are added first, then the others.
        enqueue(getApi(SearchApi.class).getCommunitiesV2(0, 0), bean -> {
            if (bean.getData() != null) {
                mAll.addAll(bean.getData().getMyCommunityList());
                mAll.addAll(bean.getData().getCommunityMajors());
            }
            for (Community.CommunityMajors majors : mAll) {
                // Item type 3 makes every entry a plain community row, so this list shows no
                // section headers.
                majors.setItemType(3);
            }
            filter();
        }, false);
    }

    /**
     * Shows the communities whose name contains the text (all of them for no text).
     */
    private void filter() {
        // The view model's list is never null and is reused: cleared and refilled in place rather
        // than replaced.
        List<Community.CommunityMajors> rows = mBaseViewModel.majorsList.getValue();
        rows.clear();
        for (Community.CommunityMajors majors : mAll) {
            // Each flag is reset first, so a row that was last under an earlier text doesn't keep
            // the mark.
            majors.setLast(false);
            // Case-sensitive match, and rows with no name never show. With text "Park" and names
            // "North Park", "Lake View" and "East Park", the rows are North Park then East Park.
            if (majors.getCommunityName() != null && majors.getCommunityName().contains(mText)) {
                rows.add(majors);
            }
        }
        if (!rows.isEmpty()) {
            // Only the final match is marked last, East Park in that example; with no match
            // nothing is marked.
            rows.get(rows.size() - 1).setLast(true);
        }
        mAdapter.setData(rows);
    }

    private void selectCommunity(Community.CommunityMajors entity) {
        enqueue(getApi(SearchApi.class).selectCommunity(entity.getCommunityId()), new NetWorkDelegate.BaseEnqueueCall<Community.CommunityMajors>() {
            @Override
            public void onSuccess(ResponseBean<Community.CommunityMajors> bean) {
                // Stored as SearchFragment stores it: "id|name|address".
                PreferencesManager.putObject("community_name", entity.getCommunityId() + "|" + entity.getCommunityName() + "|" + entity.getAddress());
                // For id 12, name North Park and address 1 Road the text stored above is "12|North
                // Park|1 Road".
                PreferencesManager.putObject("is_bind", entity.isBindCommunity());
                ARouter.getInstance().build("/mainmodule/MainActivity").withString("community_name", entity.getCommunityName()).navigation();
                ServiceFactory.getInstance().getCommunityService().setCommunityNameAndId(entity.getCommunityName(), entity.getCommunityId());
                _mActivity.finish();
            }

            @Override
            public void onFailure(Throwable e, ResponseBean<Community.CommunityMajors> bean) {
                // bean is never null here: a transport error brings NetWorkDelegate's failure
                // message, and a refused answer brings the server's msg.
                ToastUtil.show(bean.getMsg());
            }
        }, false);
    }
}
