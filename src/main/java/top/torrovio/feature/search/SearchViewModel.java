package top.torrovio.feature.search;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.search.entity.Community;

/**
 * State of the community search: the rows of the list, headers included. The list is never null;
 * the fragment clears and fills it in place.
 */
public class SearchViewModel extends BaseViewModel {

    public MutableLiveData<List<Community.CommunityMajors>> majorsList = new MutableLiveData<>(new ArrayList<>());
}
