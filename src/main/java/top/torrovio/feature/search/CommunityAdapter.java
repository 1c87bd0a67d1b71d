package top.torrovio.feature.search;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.feature.R;
import top.torrovio.feature.search.entity.Community;

/**
 * The community list: item types 0, 1 and 2 are the headers of the saved, found and my
 * communities, type 3 is a community row.
 */
public class CommunityAdapter extends BaseMultiItemQuickAdapter<Community.CommunityMajors, BaseViewHolder> {

    public CommunityAdapter(ArrayList<Community.CommunityMajors> data) {
        super(data);
        addItemType(0, R.layout.feature_community_header);
        addItemType(1, R.layout.feature_community_header);
        addItemType(2, R.layout.feature_community_header);
        addItemType(3, R.layout.feature_community_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Community.CommunityMajors item) {
        switch (item.getItemType()) {
            case 0:
                helper.setText(R.id.header_title, R.string.feature_community_saved);
                break;
            case 1:
                helper.setText(R.id.header_title, R.string.feature_community_found);
                break;
            case 2:
                helper.setText(R.id.header_title, R.string.feature_community_mine);
                break;
            default:
                helper.setText(R.id.community_name, item.getCommunityName());
                helper.setText(R.id.community_address, item.getAddress());
                helper.getView(R.id.community_location).setVisibility(item.isNeedShowLocation() ? View.VISIBLE : View.INVISIBLE);
                // 分组最后一行不显示分割线
                helper.setGone(R.id.divider, !item.isLast());
                break;
        }
    }

    /**
     * Replaces the rows with a copy of data, so that the caller may clear and refill its list.
     */
    public void setData(List<Community.CommunityMajors> data) {
        setNewData(new ArrayList<>(data));
    }
}
