/*
 * Shows the user guide as a swipeable pager of full-screen images with a page indicator. A skip
 * link appears on every page but the last, and an experience button appears on the last. Both
 * controls lead to the same place: the main screen opens and the host activity finishes. The pages
 * are built up front by getUserGuides and handed to ViewPagerAdapter, which adds and removes those
 * same view objects as the pager needs them. If building the pages fails, the fragment falls back
 * to the main screen at once.
 */
package top.torrovio.smarthomeplus;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import top.torrovio.base.GlideApp;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.smarthomeplus.transformer.CirclePageIndicator;

public class SplashFragment extends SwipeBackFragment implements View.OnClickListener {

  public TextView jump;
  public Button experience;
  public CirclePageIndicator indicator;
  public ViewPager viewPager;
  private ViewPagerAdapter adatper;
  private Context mContext;

  public SplashFragment() {
  }

  public static SplashFragment newInstance() {
    Bundle args = new Bundle();
    SplashFragment fragment = new SplashFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Kept in a field because getUserGuides, called below, loads each image through Glide with
    // this context.
    mContext = getContext();
    View view = inflater.inflate(R.layout.app_fragment_splash_layout, container, false);
    viewPager = view.findViewById(R.id.viewPage);
    jump = view.findViewById(R.id.jump);
    experience = view.findViewById(R.id.experience);
    indicator = view.findViewById(R.id.indicator);
    jump.setOnClickListener(this);
    experience.setOnClickListener(this);
    try {
      adatper = new ViewPagerAdapter(getUserGuides());
      viewPager.setAdapter(adatper);
      indicator.setViewPager(viewPager);
      indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
          // 最后一页显示体验按钮，其余页显示跳过
          if (position == (adatper.getCount() - 1)) {
            jump.setVisibility(View.GONE);
            experience.setVisibility(View.VISIBLE);
          } else {
            jump.setVisibility(View.VISIBLE);
            experience.setVisibility(View.GONE);
          }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
      });
    } catch (OutOfMemoryError | Exception ex) {
      ARouterNavigator.navigationMain();
      _mActivity.finish();
    }
    jump.setOnClickListener(this);
    experience.setOnClickListener(this);
    return view;
  }

  public List<View> getUserGuides() {
    List<View> lists = new ArrayList<>();
    LayoutInflater inflater = LayoutInflater.from(_mActivity);
    View view;
    ImageView imageView;
    int[] id;
    // The "jinhua" flavor gets a fourth guide image; every other flavor gets three.
    if (NetWorkManager.getInstance().getFlavor().equals("jinhua")) {
      id = new int[]{R.drawable.base_guide_1_1, R.drawable.base_guide_2_1, R.drawable.base_guide_3_1, R.drawable.base_guide_4_1};
    } else {
      id = new int[]{R.drawable.base_guide_1_1, R.drawable.base_guide_2_1, R.drawable.base_guide_3_1};

    }
    for (int i = 0; i < id.length; i++) {
      // Each page inflates its own copy of the layout with no parent, because the adapter attaches
      // it to the pager later.
      view = inflater.inflate(R.layout.app_guide_img_1, null);
      imageView = view.findViewById(R.id.image);
      GlideApp.with(mContext)
          .asBitmap()
          .load(id[i])
          .into(imageView);

      lists.add(view);
    }
    return lists;
  }

  @Override
  public void onClick(View v) {
    // Skip and experience share this handler, so either one leaves the guide the same way.
    ARouterNavigator.navigationMain();
    _mActivity.finish();
  }

  public static class ViewPagerAdapter extends PagerAdapter {

    private List<View> mViewList;

    /**
     * 构造方法，参数是我们的页卡。
     */
    public ViewPagerAdapter(List<View> lists) {
      mViewList = lists;
    }

    @Override
    public int getCount() {
      return mViewList.size(); //页卡数
    }

    // 来判断显示的是否是同一张图片，这里我们将两个参数相比较返回即可
    @Override
    public boolean isViewFromObject(View view, Object object) {
      // instantiateItem returns the page view itself as the key, so an identity comparison is
      // enough.
      return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      container.addView(mViewList.get(position));
      return mViewList.get(position);
    }

    //销毁预加载以外的view对象, 会把需要销毁的对象的索引位置传进来就是position
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      // The view is only detached; it stays in the list, so instantiateItem can add it again when
      // the user swipes back.
      container.removeView(mViewList.get(position));
    }
  }
}
