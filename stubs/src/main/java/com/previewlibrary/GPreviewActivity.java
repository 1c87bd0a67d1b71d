// Stand-in for com.previewlibrary (yangchaojiang ZoomPreviewPicture), which no registry serves.
package com.previewlibrary;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pager over the images a {@link GPreviewBuilder} passed in, one
 * {@link BasePhotoFragment} a page. The subclass supplies the layout, which must hold a
 * ViewPager with id "viewPager" and a LinearLayout with id "ltAddDot" that gets one dot a page
 * (looked up by name, as this library has no resources of its own).
 */
public abstract class GPreviewActivity extends FragmentActivity {
    private final List<BasePhotoFragment> mFragments = new ArrayList<>();
    private ViewPager mViewPager;

    /** The layout id of the preview screen. */
    public abstract int setContentLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setContentLayout());
        List<IThumbViewInfo> items = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_DATA);
        boolean singleFling = getIntent().getBooleanExtra(GPreviewBuilder.KEY_SINGLE_FLING, false);
        for (IThumbViewInfo item : items) {
            mFragments.add(BasePhotoFragment.getInstance(item, singleFling));
        }
        mViewPager = findViewById(getResources().getIdentifier("viewPager", "id", getPackageName()));
        LinearLayout dots = findViewById(getResources().getIdentifier("ltAddDot", "id", getPackageName()));
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; mFragments.size() > 1 && i < mFragments.size(); i++) {
            View dot = new View(this);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(0xFFFFFFFF);
            dot.setBackground(circle);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            dots.addView(dot, params);
        }
        ViewPager.SimpleOnPageChangeListener dotListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < dots.getChildCount(); i++) {
                    dots.getChildAt(i).setAlpha(i == position ? 1f : 0.4f);
                }
            }
        };
        mViewPager.addOnPageChangeListener(dotListener);
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        mViewPager.setCurrentItem(getIntent().getIntExtra(GPreviewBuilder.KEY_INDEX, 0), false);
        dotListener.onPageSelected(mViewPager.getCurrentItem());
    }

    /** Closes the preview without a transition. */
    public void transformOut() {
        finish();
        overridePendingTransition(0, 0);
    }

    public List<BasePhotoFragment> getFragments() {
        return mFragments;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    @Override
    protected void onDestroy() {
        ZoomMediaLoader.getInstance().getLoader().clearMemory(this);
        super.onDestroy();
    }
}
