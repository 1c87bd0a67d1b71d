/*
 * Fills one row per meter entry. The house name, the meter code and a water or electric icon are
 * always shown, while the balance and its label appear only when the entry has an account. The
 * recharge, record and detail views are registered for child clicks, so the adapter's child-click
 * listener receives them.
 */
package top.torrovio.storedvalue.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.storedvalue.R;
import top.torrovio.storedvalue.entity.HomeEntity;

public class HomeAdapter extends BaseQuickAdapter<HomeEntity, BaseViewHolder> {
  public HomeAdapter(List<HomeEntity> data) {
    super(R.layout.storedvalue_home_item, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, HomeEntity item) {
    String moneyName = item.getAmountName();

    int mainColor;
    if (item.isRecharge()) {
      mainColor = 0xFF008AE0;
    } else {
      mainColor = 0xFF767676;
    }

    if (item.isHaveAccount()) {
      // In this library setGone with true makes the view visible, so the balance shows only for
      // entries that have an account.
      helper.setGone(R.id.storedvalue_money, true);
      helper.setGone(R.id.storedvalue_money_tip, true);
      if (!TextUtils.isEmpty(item.getAmountColor())) {
        // parseColor throws IllegalArgumentException on text it cannot read; an empty or null
        // color keeps the layout's own text color.
        int mr = Color.parseColor(item.getAmountColor());
        helper.setTextColor(R.id.storedvalue_money, mr);
      }
      helper.setText(R.id.storedvalue_money, item.getAmount()).setText(R.id.storedvalue_money_tip, moneyName);
    } else {
      helper.setGone(R.id.storedvalue_money, false);
      helper.setGone(R.id.storedvalue_money_tip, false);
    }

    helper.setText(R.id.storedvalue_name, item.getCommunityHouse())
      .setText(R.id.storedvalue_tag_name, "表号")
      .setText(R.id.storedvalue_tag, item.getMeterCode());
    helper.setTextColor(R.id.storedvalue_recharge, mainColor);
    helper.addOnClickListener(R.id.storedvalue_recharge);
    helper.addOnClickListener(R.id.storedvalue_record);
    helper.addOnClickListener(R.id.storedvalue_detail);

    // Any meter type other than 1, including unknown ones, keeps the electric icon.
    int bg = R.drawable.storedvalue_electric;
    // meter type 1 is a water meter
    if (item.getMeterType() == 1) {
      bg = R.drawable.storedvalue_water;
    }
    ImageView img = helper.getView(R.id.storedvalue_img);
    img.setBackgroundResource(bg);
  }
}
