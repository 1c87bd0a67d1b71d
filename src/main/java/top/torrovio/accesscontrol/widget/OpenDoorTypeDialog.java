/*
 * Shows a transparent, untitled dialog that lists door open kinds in a RecyclerView and hands the
 * tapped kind to a Click listener. The constructor sets up the window and layout. init must be
 * called afterwards to attach an adapter, since the RecyclerView has none until then. setClick may
 * come before or after init, because the item handler reads mClick only when an item is tapped.
 * DoorListAdapter binds each kind's name and image.
 */
package top.torrovio.accesscontrol.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.accesscontrol.R;
import top.torrovio.accesscontrol.entity.DoorOpenKindList;
import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.utils.DisplayUtil;

/**
 * 直接开门的列表Dialog
 */
public class OpenDoorTypeDialog extends Dialog
{
    private RecyclerView mRecyclerView;
    private Click mClick;

    public OpenDoorTypeDialog(@NonNull Context context)
    {
        super(context);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.accesscontrol_type_item, null);
        mRecyclerView = view.findViewById(R.id.recyclerview);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Window features must be requested before setContentView, so this call comes ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.foundation_dialog_style);
        // The content view fills the width, keeps 22dp side margins and wraps its height.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        int margin = DisplayUtil.dpToPx(22);
        params.setMargins(margin, 0, margin, 0);
        setContentView(view, params);
        // The window spans the full width and wraps its height, so the side margins decide how
        // wide the content shows.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
    }

    public void init(List<DoorOpenKindList> list)
    {
        DoorListAdapter adapter = new DoorListAdapter(list);
        adapter.setOnItemClickListener((adapter1, view, position) ->
        {
            // With no listener set, taps are ignored.
            if (null != mClick)
            {
                mClick.onItemClick(adapter.getItem(position));
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    public void setClick(Click click)
    {
        mClick = click;
    }

    public interface Click
    {
        void onItemClick(DoorOpenKindList kind);
    }

    public static class DoorListAdapter extends BaseQuickAdapter<DoorOpenKindList, BaseViewHolder>
    {
        public DoorListAdapter(List<DoorOpenKindList> data)
        {
            super(R.layout.accesscontrol_door_type_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DoorOpenKindList item)
        {
            helper.setText(R.id.name, item.getName());
            ImageView imageView = helper.getView(R.id.image);
            // base_default_180 is passed as the default drawable alongside the item's image.
            GlideImgManager.loadImage(mContext, R.drawable.base_default_180, item.getImage(), imageView);
        }
    }
}
