package top.torrovio.neighbor.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import top.torrovio.neighbor.entity.TopicEntity;

/**
 * The topics a post may carry, in a row; a tap selects one, a second tap on it clears the choice.
 */
public class TopicChooseView extends LinearLayout {
    private Object mSelectItem;

    public TopicChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** The chosen topic, or null. */
    public Object getSelectItem() {
        return mSelectItem;
    }

    public void addItem(List<TopicEntity.Data> items) {
        for (TopicEntity.Data item : items) {
            TextView view = new TextView(getContext());
            view.setText(item.getTitle());
            view.setPadding(16, 8, 16, 8);
            view.setOnClickListener(v -> {
                mSelectItem = mSelectItem == item ? null : item;
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setBackgroundColor(Color.TRANSPARENT);
                }
                v.setBackgroundColor(mSelectItem == null ? Color.TRANSPARENT : 0xFFD6E6FF);
            });
            addView(view);
        }
    }
}
