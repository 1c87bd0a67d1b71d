/*
 * Binds shopping cart rows and routes their taps. Each row shows product data, a check icon, a
 * quantity stepper and a spec selector. Items that are no longer valid are greyed out under an
 * off-shelf overlay, shown unchecked, and lose the stepper and the select and spec clicks.
 * Quantity changes go, together with the row position, to the listener set through
 * setSpecificationCountViewClick. Taps on select, specName and container go through the base
 * adapter's child-click mechanism instead.
 */
package top.torrovio.mall.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.GradientDrawableUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.mall.R;
import top.torrovio.mall.entity.ShoppingCarEntity;
import top.torrovio.mall.widget.SpecificationCountView;

public class ShoppingCarAdapter extends BaseQuickAdapter<ShoppingCarEntity, BaseViewHolder> {

    /**
     * Null until set; quantity changes are dropped while it is unset.
     */
    private SpecificationCountViewClick mSpecificationCountViewClick;

    public ShoppingCarAdapter(List<ShoppingCarEntity> data) {
        super(R.layout.mall_shopping_car_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShoppingCarEntity item) {

        // The original-price view is then given strike-through and anti-alias as its only paint
        // flags on every bind.
        helper
                .setText(R.id.name, item.getProductName())
                .setText(R.id.specName, item.getSpecName())
                .setText(R.id.price, "￥" + item.getPrice())
                .setText(R.id.origin_price, item.getOriPriceStr())
                .setText(R.id.price_name, item.getPriceName());


        ((TextView) helper.getView(R.id.origin_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        ImageView selectImage = helper.getView(R.id.select_image);
        ImageView image_cover = helper.getView(R.id.image_cover);
        SpecificationCountView specificationCountView = helper.getView(R.id.count);
        // The quantity range is 1 to Integer.MAX_VALUE, starting from the item's stored count.
        specificationCountView.setData(1, Integer.MAX_VALUE, item.getNum());
        specificationCountView.setOnItemClick((integer, integer2) -> {
            if (mSpecificationCountViewClick != null) {
                // The position is read when the click happens, not when the row was bound, so it
                // stays correct after rows move.
                mSpecificationCountViewClick.onClick(helper.getAdapterPosition(), integer, integer2);
            }
        });
        // Starts from the checked icon; an invalid item is forced to the unchecked icon below
        // regardless of its isCheck value.
        int select = R.drawable.mall_choose;
        if (!item.isCheck()) {
            select = R.drawable.mall_uncheck;
        }
        // Both branches set every property so that a recycled row never keeps the other state's
        // overlay, colours, stepper visibility or click listeners.
        if (!item.isIsValid()) {
            image_cover.setBackgroundResource(R.drawable.mall_offshelf);
            helper.setTextColor(R.id.name, 0xFF8F8F8F);
            helper.setTextColor(R.id.price, 0xFF6F6F6F);
            helper.setTextColor(R.id.price_name, 0xFF6F6F6F);
            select = R.drawable.mall_uncheck;
            specificationCountView.setVisibility(View.GONE);
            helper.getView(R.id.select).setOnClickListener(null);
            helper.getView(R.id.specName).setOnClickListener(null);
        } else {
            image_cover.setBackgroundResource(0);
            helper.setTextColor(R.id.name, 0xFF333333);
            helper.setTextColor(R.id.price, 0xFFE8380D);
            helper.setTextColor(R.id.price_name, 0xFFE8380D);
            specificationCountView.setVisibility(View.VISIBLE);

            helper.addOnClickListener(R.id.select);
            helper.addOnClickListener(R.id.specName);
        }
        // The container stays clickable for valid and invalid items alike.
        helper.addOnClickListener(R.id.container);

        selectImage.setBackgroundResource(select);

        ImageView imageView = helper.getView(R.id.image);
        GlideImgManager.loadRoundedCornersImg(mContext, R.drawable.base_default_180, item.getThumbnail(), imageView, 4);

        TextView specName = helper.getView(R.id.specName);
        // A new background drawable is created on every bind.
        GradientDrawable drawable = GradientDrawableUtils.getDrawable(0xFFF6F6F6, 0, 0);
        Drawable triangle = ResourceUtil.getDrawable(R.drawable.mall_triangle);
        // setCompoundDrawables uses the drawable's bounds as given, so the triangle must first be
        // sized to 6x4dp or it would draw at zero size.
        triangle.setBounds(0, 0, DisplayUtil.dpToPx(6), DisplayUtil.dpToPx(4));
        specName.setCompoundDrawables(null, null, triangle, null);
        specName.setBackground(drawable);
    }

    public SpecificationCountViewClick getSpecificationCountViewClick() {
        return mSpecificationCountViewClick;
    }

    public void setSpecificationCountViewClick(SpecificationCountViewClick specificationCountViewClick) {
        mSpecificationCountViewClick = specificationCountViewClick;
    }

    /**
     * Receives the adapter position plus the two values the stepper reports, named type and count
     * here.
     */
    public interface SpecificationCountViewClick {
        void onClick(int adapterPosition, int type, int count);
    }
}
