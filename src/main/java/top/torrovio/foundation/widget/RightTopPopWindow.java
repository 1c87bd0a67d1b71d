/*
 * Shows a drop-down popup listing titled options, one of which is flagged selected, and runs a
 * fade animation on show and on dismiss. The constructor takes the first flagged entry as the
 * current position and builds a RecyclerView adapter over the caller's own list. Tapping a
 * different row moves the selection flags in that list, notifies the callback and closes the
 * popup. Both show and the dismiss listener call toggleBright, which flips mBright when its
 * animation ends, so show and dismiss alternate the fade direction.
 */
package top.torrovio.foundation.widget;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import top.torrovio.foundation.R;
import top.torrovio.foundation.utils.AnimUtil;
import top.torrovio.foundation.utils.ResourceUtil;

public class RightTopPopWindow extends PopupWindow
{
    private Activity mActivity;
    private static final float START_ALPHA = 0.7f;
    private static final float END_ALPHA = 1f;
    private float mBgAlpha = 1f;
    /**
     * Direction flag read on every animation frame. It is false on the first show, so the first
     * run dims, and it is inverted when a run ends.
     */
    private boolean mBright = false;
    private static final long DURATION = 500L;
    private PopWindowCall mPopWindowCall;
    private AnimUtil mAnimUtil;
    // 默认选择位置
    private int defaultPosition = 0;

    public RightTopPopWindow(final Activity context, final List<UI> data)
    {
        // Only the first entry with select set counts. If none is flagged, position 0 stays
        // current even though its flag is false. An empty list yields no rows.
        for (int i = 0; i < data.size(); i++)
        {
            if (data.get(i).select)
            {
                defaultPosition = i;
                break;
            }
        }
        this.mAnimUtil = new AnimUtil();
        this.mActivity = context;
        //设置contentView
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.foundation_pop_window, null);
        // The layout was inflated with a null parent, so its root width and height attributes are
        // not applied, and the popup size set below governs instead.
        RecyclerView popRecyclerView = contentView.findViewById(R.id.popRecyclerView);
        popRecyclerView.setAdapter(new ListAdapter(data));
        setContentView(contentView);
        //设置宽度
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置动画
        setAnimationStyle(R.style.foundation_pop_add);
        // 设置透明背景
        setBackgroundDrawable(new ColorDrawable(0));
        //设置可以获取焦点
        setFocusable(true);
        //设置可以触摸
        setTouchable(true);
        //设置可以触摸弹出框以外的区域
        setOutsideTouchable(true);
        //设置Popupwindow的消失事件
        setOnDismissListener(new OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                // Runs the second half of the pair started in show, so dismissal by an outside
                // touch, the back key or a row tap all fade back.
                toggleBright();
            }
        });
    }

    public void show(View view, int x, int y)
    {
        showAsDropDown(view, x, y);
        // 变亮, 变暗
        toggleBright();
    }

    /**
     * 类似于策略模式，当外界对PopMenu中的选项被点击时，callback来回调点击事件
     *
     * @param callback callback来回调点击事件
     */
    public void setPopWindowCall(PopWindowCall callback)
    {
        this.mPopWindowCall = callback;
    }

    private void toggleBright()
    {
        //三个参数分别为：起始值 结束值 时长，那么整个动画回调过来的值就是从0.7f--1f的
        mAnimUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        mAnimUtil.addUpdateListener(new AnimUtil.UpdateListener()
        {
            @Override
            public void progress(float progress)
            {
                //mBright 为 false 时透明度从 1 渐变到 0.7（变暗），为 true 时从 0.7 渐变到 1（变亮）
                mBgAlpha = mBright ? progress : (END_ALPHA + START_ALPHA - progress);
                // At mid-run, progress 0.85 maps to 0.85 in either direction, because the mirror
                // value is 1.7 minus progress.
                backgroundAlpha(mBgAlpha);
            }
        });

        mAnimUtil.addEndListner(new AnimUtil.EndListener()
        {
            @Override
            public void endUpdate(Animator animator)
            {
                // The flag flips only in the end callback, so the direction of the next run is
                // settled when this run finishes.
                mBright = !mBright;
            }
        });
        mAnimUtil.startAnimator();
    }

    /**
     * 改变背景透明度的入口，目前不做任何处理
     */
    private void backgroundAlpha(float bgAlpha)
    {
    }

    /**
     * Receives the newly selected entry. It is not called when the current row is tapped again.
     */
    public interface PopWindowCall
    {
        void onSelect(RightTopPopWindow.UI data);
    }

    private class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder>
    {
        private List<RightTopPopWindow.UI> data;
        private int selectColor = ResourceUtil.getColor(R.color.mainColor);
        private int unSelectColor = Color.parseColor("#080808");

        public ListAdapter(List<RightTopPopWindow.UI> data)
        {
            this.data = data;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.foundation_pop_window_item, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position)
        {
            // The click listener captures the binding position and uses it both to read the entry
            // and to flag it.
            final RightTopPopWindow.UI ui = data.get(position);
            final View line = holder.line;
            final TextView title = holder.title;
            //点擊事件
            title.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Tapping the current row only dismisses. Otherwise, with current 0 and a tap
                    // on 2: entry 2 is flagged and rebound, entry 0 is unflagged and rebound, and
                    // 2 becomes current before the callback receives entry 2.
                    if (position != defaultPosition)
                    {
                        RightTopPopWindow.UI tempItem = null;
                        // 設置新的選中
                        tempItem = data.get(position);
                        tempItem.setSelect(true);
                        notifyItemChanged(position);
                        // 移除默认选择的item状态
                        data.get(defaultPosition).setSelect(false);
                        notifyItemChanged(defaultPosition);
                        // 替换默认状态
                        defaultPosition = position;
                        // 回调
                        if (mPopWindowCall != null)
                        {
                            mPopWindowCall.onSelect(tempItem);
                        }
                    }
                    // 关闭popwindow
                    RightTopPopWindow.this.dismiss();
                }
            });

            // The divider is hidden only on the last row, so a list of 3 shows dividers under rows
            // 0 and 1.
            if (position == data.size() - 1)
            {
                line.setVisibility(View.GONE);
            } else
            {
                line.setVisibility(View.VISIBLE);
            }
            // The text color follows the entry's flag, which is why notifyItemChanged recolors
            // both rows.
            if (ui.select)
            {
                title.setTextColor(selectColor);
            } else
            {
                title.setTextColor(unSelectColor);
            }
            title.setText(ui.getTitle());
        }

        @Override
        public int getItemCount()
        {
            return data.size();
        }

        private class ViewHolder extends RecyclerView.ViewHolder
        {
            public View line;
            public TextView title;

            public ViewHolder(@NonNull View itemView)
            {
                super(itemView);
                this.line = itemView.findViewById(R.id.line);
                this.title = itemView.findViewById(R.id.title);
            }
        }
    }

    /**
     * Plain option entry. The outer class reads select directly and the adapter changes it in
     * place, so the caller's list reflects the latest choice.
     */
    public static class UI
    {
        private String title;
        private boolean select;

        public UI()
        {
        }

        public String getTitle()
        {
            return title;
        }

        public void setTitle(String title)
        {
            this.title = title;
        }

        public boolean isSelect()
        {
            return select;
        }

        public void setSelect(boolean select)
        {
            this.select = select;
        }
    }
}
