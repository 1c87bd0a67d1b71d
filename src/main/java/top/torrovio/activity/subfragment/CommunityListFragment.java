/*
 * Shows a list handed in by the caller, with no network load, and returns the tapped entry to the
 * fragment that started it. setupUI reads the Serializable list from the arguments, wraps it in
 * CommunityAdapter and wires the click handler. The click looks the entry up by position in the
 * same list given to the adapter. Refresh and load-more are switched off because there is nothing
 * to fetch.
 */
package top.torrovio.activity.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import top.torrovio.activity.BR;
import top.torrovio.activity.R;
import top.torrovio.activity.adapter.CommunityAdapter;
import top.torrovio.activity.databinding.ActivityListBinding;
import top.torrovio.activity.entity.MyCommunityEntity;
import top.torrovio.activity.viewmodel.CommunityListViewModel;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;

/**
 * The enrolment form's picker: the communities (or houses) in the argument "entity". Tapping one
 * that can be chosen answers result code 21 with it under "entity" and goes back; one that can't
 * shows why.
 */
public class CommunityListFragment extends BaseSupportFragment<ActivityListBinding, CommunityListViewModel> {

    /**
     * The bundle becomes the arguments as it is, so it must already hold the list under "entity"
     * before setupUI runs.
     */
    public static CommunityListFragment newInstance(Bundle bundle) {
        CommunityListFragment fragment = new CommunityListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected int getVariable() {
        return BR.CommunityListFragmentVM;
    }

    @Override
    protected CommunityListViewModel getModel() {
        return new ViewModelProvider(this).get(CommunityListViewModel.class);
    }

    @Override
    protected String getTitle() {
        return ResourceUtil.getString(R.string.activity_choose);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void setupUI() {
        // This cast is unchecked, so the caller must put a List of MyCommunityEntity under
        // "entity"; the list reaches this page as a Serializable inside the Bundle.
        List<MyCommunityEntity> list = (List<MyCommunityEntity>) getArguments().getSerializable("entity");
        CommunityAdapter adapter = new CommunityAdapter(list);
        mBinding.activityListRefresh.setEnableRefresh(false);
        mBinding.activityListRefresh.setEnableLoadMore(false);
        mBinding.activityListRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.activityListRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> {
            MyCommunityEntity entity = list.get(position);
            // No result is set in this case, so the picker stays open.
            if (!entity.isSelectable()) {
                ToastUtil.show(entity.getTips());
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", entity);
            // Code 21 lets the caller tell this answer apart from other results; it is set before
            // pop(), which closes the picker and returns to the caller.
            setFragmentResult(21, bundle);
            pop();
        });
    }
}
