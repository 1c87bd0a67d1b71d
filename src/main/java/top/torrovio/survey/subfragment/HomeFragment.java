/*
 * Lists questionnaires page by page through the pull-to-refresh base class. getDataSource posts
 * the current page, the isMine flag and the current community id, and the base class fills
 * QuestionnaireAdapter with the rows. newInstance stores isMine in the arguments, and onCreate
 * copies it into mIsMine, which picks the title, filters the request and is passed on to the
 * answer page. Tapping a row starts TipAnswerFragment for a result with request code 1. When that
 * page returns RESULT_OK, the list is reloaded through onRefresh.
 */
package top.torrovio.survey.subfragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;

import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.BaseRefreshBean;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.survey.BR;
import top.torrovio.survey.R;
import top.torrovio.survey.adapter.QuestionnaireAdapter;
import top.torrovio.survey.api.SurveyApi;
import top.torrovio.survey.databinding.SurveyHomeBinding;
import top.torrovio.survey.entity.QuestionnaireEntity;

/**
 * The questionnaires of the current community, or with isMine 1 those the user answered. A row
 * opens {@link TipAnswerFragment}; the list reloads when that page comes back.
 */
public class HomeFragment extends SmartRefreshCommonFragment<SurveyHomeBinding, BaseViewModel, QuestionnaireEntity, QuestionnaireAdapter> {

  /**
   * 1 asks for the questionnaires the user answered and titles the page as the user's own; any
   * other value is sent to the server as it is and shows the community title.
   */
  private int mIsMine;

  public static HomeFragment newInstance(int isMine) {
    Bundle bundle = new Bundle();
    bundle.putInt("isMine", isMine);
    HomeFragment fragment = new HomeFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Create the fragment through newInstance: this line reads the argument bundle, and a fragment
    // built any other way has none to read.
    mIsMine = getArguments().getInt("isMine");
  }

  @Override
  protected int getLayoutId() {
    return R.layout.survey_home;
  }

  @Override
  protected int getVariable() {
    return BR.HomeFragmentVM;
  }

  @Override
  protected BaseViewModel getModel() {
    return new ViewModelProvider(this).get(BaseViewModel.class);
  }

  @Override
  protected String getTitle() {
    return mIsMine == 1 ? "我的问卷" : "问卷调查";
  }

  @Override
  protected QuestionnaireAdapter initAdapter() {
    return new QuestionnaireAdapter(new ArrayList<>());
  }

  @Override
  protected SmartRefreshLayout getSmartRefreshLayout() {
    return mBinding.smartLayout;
  }

  @Override
  protected RecyclerView getRecyclerView() {
    return mBinding.recyclerView;
  }

  @Override
  protected void setupUI() {
    super.setupUI();
    // The row's questionnaire id, its position and mIsMine go to the answer page. onFragmentResult
    // checks only the result code, not request code 1.
    mBaseQuickAdapter.setOnItemClickListener((adapter, view, position) ->
        startForResult(TipAnswerFragment.newInstance(mBaseQuickAdapter.getItem(position).getId(), position, mIsMine), 1));
  }

  @Override
  protected void loadData() {
    // The first load uses the same refresh path as a pull-down.
    onRefresh();
  }

  @Override
  protected Observable<ResponseBean<BaseRefreshBean<QuestionnaireEntity>>> getDataSource() {
    // The parameters are built again on each call, so mPage holds whatever page the base class
    // asks for at that moment. A change of community shows up on the next request.
    return getApi(SurveyApi.class).page(ParamsBuilder.builder().put("page", mPage).put("isMine", mIsMine)
        .put("communityId", ServiceFactory.getInstance().getCommunityService().getCommunityId()).buildBody());
  }

  @Override
  public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);
    // Any other result code leaves the list as it is. TipAnswerFragment sets RESULT_OK only after
    // a successful submit.
    if (resultCode == Activity.RESULT_OK) {
      onRefresh();
    }
  }
}
