/*
 * Tracks which view sits in the content view's slot and swaps it for a status layout on demand.
 * Each status layout is inflated on first use from the content view's context, set up from the
 * Builder's values and then cached, so those values are read only once. replace does the swap and
 * records the shown layout in mCurrentLayout, which the next swap removes. showSuccessLayout puts
 * the content view back.
 */
package top.torrovio.foundation.widget.statuslayout;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import top.torrovio.foundation.R;

/**
 * Swaps a content view, in its parent's slot, for a loading, empty or error layout and back.
 */
public class StatusLayoutManager
{
    private final Builder mBuilder;
    private final View mContentLayout;
    /**
     * The view now in the parent's slot; it starts as the content view.
     */
    private View mCurrentLayout;
    private View mLoadingLayout;
    private View mEmptyLayout;
    private View mErrorLayout;

    private StatusLayoutManager(Builder builder)
    {
        mBuilder = builder;
        mContentLayout = builder.mContentLayout;
        mCurrentLayout = mContentLayout;
    }

    public void showLoadingLayout()
    {
        if (mLoadingLayout == null)
        {
            // Inflated only once; later calls reuse the same view.
            mLoadingLayout = inflate(R.layout.foundation_status_loading);
        }
        replace(mLoadingLayout);
    }

    public void showEmptyLayout()
    {
        if (mEmptyLayout == null)
        {
            mEmptyLayout = inflate(R.layout.foundation_status_empty);
            ImageView img = mEmptyLayout.findViewById(R.id.status_empty_img);
            // 0 keeps the image set in the layout.
            if (mBuilder.mEmptyImgRes != 0)
            {
                img.setImageResource(mBuilder.mEmptyImgRes);
            }
            // Size and margin apply only with a positive width; height and top margin are then
            // taken as given, so a height of 0 gives a 0 px image.
            if (mBuilder.mEmptyImgWidth > 0)
            {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) img.getLayoutParams();
                params.width = dp(mBuilder.mEmptyImgWidth);
                params.height = dp(mBuilder.mEmptyImgHeight);
                params.topMargin = dp(mBuilder.mEmptyImgTopMargin);
                img.setLayoutParams(params);
            }
            // A null text keeps the layout's own text.
            if (mBuilder.mEmptyText != null)
            {
                ((TextView) mEmptyLayout.findViewById(R.id.status_empty_text)).setText(mBuilder.mEmptyText);
            }
            View click = mEmptyLayout.findViewById(R.id.status_empty_click);
            click.setVisibility(mBuilder.mEmptyClickViewVisible ? View.VISIBLE : View.GONE);
            click.setOnClickListener(v -> {
                // The listener is read from the Builder when the view is tapped, not when it is
                // inflated.
                if (mBuilder.mListener != null)
                {
                    mBuilder.mListener.onEmptyChildClick(v);
                }
            });
        }
        replace(mEmptyLayout);
    }

    public void showErrorLayout()
    {
        if (mErrorLayout == null)
        {
            mErrorLayout = inflate(R.layout.foundation_status_error);
            View click = mErrorLayout.findViewById(R.id.status_error_click);
            click.setVisibility(mBuilder.mErrorClickViewVisible ? View.VISIBLE : View.GONE);
            click.setOnClickListener(v -> {
                if (mBuilder.mListener != null)
                {
                    mBuilder.mListener.onErrorChildClick(v);
                }
            });
        }
        replace(mErrorLayout);
    }

    public void showSuccessLayout()
    {
        // The content view is never rebuilt; the same instance goes back into its slot.
        replace(mContentLayout);
    }

    private View inflate(int layoutId)
    {
        // With a null parent, the root's own layout_ attributes are dropped; replace supplies the
        // params instead.
        return LayoutInflater.from(mContentLayout.getContext()).inflate(layoutId, null);
    }

    /**
     * Puts view in the slot the shown layout takes now, with the content view's layout params.
     * Nothing happens while that layout has no parent.
     */
    private void replace(View view)
    {
        // Showing the layout already in place is skipped, so it is not removed and re-added.
        if (view == mCurrentLayout)
        {
            return;
        }
        ViewGroup parent = (ViewGroup) mCurrentLayout.getParent();
        if (parent == null)
        {
            // mCurrentLayout stays as it was, so a later call starts from the same view.
            return;
        }
        int index = parent.indexOfChild(mCurrentLayout);
        // The params travel with each swap, so every status layout gets the params the content
        // view first had.
        ViewGroup.LayoutParams params = mCurrentLayout.getLayoutParams();
        parent.removeViewAt(index);
        parent.addView(view, index, params);
        mCurrentLayout = view;
    }

    private int dp(int value)
    {
        // At density 2, 100 dp becomes 200 px; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContentLayout.getResources().getDisplayMetrics());
    }

    public static class Builder
    {
        private final View mContentLayout;
        /**
         * Both click views show by default.
         */
        private boolean mEmptyClickViewVisible = true;
        private boolean mErrorClickViewVisible = true;
        private OnStatusChildClickListener mListener;
        private int mEmptyImgRes;
        private int mEmptyImgWidth;
        private int mEmptyImgHeight;
        private int mEmptyImgTopMargin;
        private String mEmptyText;

        public Builder(View contentLayout)
        {
            mContentLayout = contentLayout;
        }

        public Builder setDefaultEmptyClickViewVisible(boolean visible)
        {
            mEmptyClickViewVisible = visible;
            return this;
        }

        public Builder setDefaultErrorClickViewVisible(boolean visible)
        {
            mErrorClickViewVisible = visible;
            return this;
        }

        public Builder setOnStatusChildClickListener(OnStatusChildClickListener listener)
        {
            mListener = listener;
            return this;
        }

        public Builder setDefaultEmptyImg(int resId)
        {
            mEmptyImgRes = resId;
            return this;
        }

        /**
         * Empty image with its width, height and top margin in dp.
         */
        public Builder setDefaultEmptyImg(int resId, int width, int height, int topMargin)
        {
            mEmptyImgRes = resId;
            mEmptyImgWidth = width;
            mEmptyImgHeight = height;
            mEmptyImgTopMargin = topMargin;
            return this;
        }

        public Builder setDefaultEmptyText(String text)
        {
            mEmptyText = text;
            return this;
        }

        public Builder setDefaultEmptyText(int resId)
        {
            // The string is resolved at once with the content view's context.
            mEmptyText = mContentLayout.getContext().getString(resId);
            return this;
        }

        /**
         * The manager keeps this same Builder, so setters called after build still affect layouts
         * not yet inflated.
         */
        public StatusLayoutManager build()
        {
            return new StatusLayoutManager(this);
        }
    }
}
