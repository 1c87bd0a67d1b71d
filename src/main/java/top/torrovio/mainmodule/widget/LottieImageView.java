/*
 * A vertical, centred LinearLayout that stacks a 20dp Lottie animation view, a 20dp BadgeImageView
 * and a 10sp caption, with only one of the two icons visible at a time. Both constructors build
 * the children through the private init(). Callers then set content and the starting state with
 * init(select, lottie, res, title, isLottie). After that they flip state with changeStatus, which
 * plays the animation only when the view enters the selected state. The selected flag controls
 * which icon shows and the caption colour, and setBadge toggles the badge on the static icon.
 */
package top.torrovio.mainmodule.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.widget.BadgeImageView;
import top.torrovio.mainmodule.R;

public class LottieImageView extends LinearLayout {

    private LottieAnimationView mLottieAnimationView;
    private TextView mTextView;
    private BadgeImageView mImageView;
    private boolean mSelect = false;
    /**
     * Resolved during field initialisation, which runs after the LinearLayout constructor, so
     * getResources() already works here.
     */
    private int mSelectColor = getResources().getColor(R.color.mainColor);
    private int mUnSelectColor = getResources().getColor(R.color.foundation_color_777777);

    public LottieImageView(Context context) {
        super(context);

        init();
    }

    public LottieImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // A single LayoutParams instance is shared by the animation view and the badge image, so
        // changing it later resizes both icons.
        LinearLayout.LayoutParams params = new LayoutParams(DisplayUtil.dpToPx(20), DisplayUtil.dpToPx(20));
        params.bottomMargin = DisplayUtil.dpToPx(2);
        mLottieAnimationView = new LottieAnimationView(getContext());
        mLottieAnimationView.setLayoutParams(params);
        addView(mLottieAnimationView);

        mImageView = new BadgeImageView(getContext());
        mImageView.setLayoutParams(params);
        addView(mImageView);

        mTextView = new TextView(getContext());
        mTextView.setTextSize(10);
        mTextView.setGravity(Gravity.CENTER);
        addView(mTextView);
    }

    /**
     * Sets content and state without playing anything; when isLottie is false the lottie id is
     * loaded as a drawable and shown statically. Because mSelect is overwritten here, a later
     * changeStatus with the same value does nothing.
     */
    public void init(boolean select, int lottie, int res, String title, boolean isLottie) {
        mSelect = select;
        if (isLottie) {
            mLottieAnimationView.setAnimation(lottie);
        } else {
            mLottieAnimationView.setImageDrawable(ResourceUtil.getDrawable(lottie));

        }
        mImageView.setBackgroundResource(res);
        mTextView.setText(title);
        if (mSelect) {
            mLottieAnimationView.setVisibility(View.VISIBLE);
            mImageView.setVisibility(View.GONE);
            mTextView.setTextColor(mSelectColor);
        } else {
            mImageView.setVisibility(View.VISIBLE);
            mLottieAnimationView.setVisibility(View.GONE);
            mTextView.setTextColor(mUnSelectColor);
        }
    }

    public void changeStatus(boolean select) {
        // Calls that pass the current state are ignored, so selecting an already selected item
        // does not replay the animation.
        if (select != mSelect) {
            mSelect = select;
            change();
        }
    }

    public void setBadge(boolean isShow) {
        // The badge is rebuilt only when its visibility actually changes; each rebuild applies 1dp
        // of right and top padding.
        if (mImageView.isShowBadge() != isShow) {
            int i = DisplayUtil.dpToPx(1);
            mImageView.setPaddingRight(i).setPaddingTop(i).setShowBadge(isShow).build();
        }
    }

    private void change() {
        if (mSelect) {
            mImageView.setVisibility(View.GONE);
            mLottieAnimationView.setVisibility(View.VISIBLE);
            mTextView.setTextColor(mSelectColor);
            // Playback starts only on the change from unselected to selected.
            mLottieAnimationView.playAnimation();
        } else {
            mImageView.setVisibility(View.VISIBLE);
            mLottieAnimationView.setVisibility(View.GONE);
            mTextView.setTextColor(mUnSelectColor);
        }
    }
}
