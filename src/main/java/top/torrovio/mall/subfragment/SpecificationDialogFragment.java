/*
 * A bottom dialog for picking one spec option and a quantity, which reports the choice to a
 * callback when it closes. The caller calls init (and optionally setTempIntent, setCountGone,
 * setLimitNum and setCallBack) before showing it. onCreateView builds the view once, keeps it in
 * rootView and reuses it on later shows. Tapping an option runs onClick, which copies that
 * option's thumbnail, price, stock and id into fields and redraws through show. Each button stores
 * an intent value in mDialogIntent and dismisses, and onDismiss passes the selection, the count
 * and that intent to CallBack.
 */
package top.torrovio.mall.subfragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.DialogFragment;

import com.allen.library.SuperButton;

import java.util.List;

import top.torrovio.base.glide.GlideImgManager;
import top.torrovio.foundation.utils.DisplayUtil;
import top.torrovio.foundation.utils.GradientDrawableUtils;
import top.torrovio.foundation.utils.ObjectUtils;
import top.torrovio.mall.R;
import top.torrovio.mall.entity.ShopEntity;
import top.torrovio.mall.widget.SpecificationCountView;
import top.torrovio.mall.widget.SpecificationFlowLayout;

public class SpecificationDialogFragment extends DialogFragment {

    private SpecificationFlowLayout mSpecificationFlowLayout;
    /**
     * Options passed in through init; onCreateView walks this list to preselect the first entry
     * whose status is 1.
     */
    private List<ShopEntity.SpecListBean> mSpecList;

    private EditText specification;
    private SuperButton mBuy, mConfirm, mShoppingCar;
    private ImageView image, close;

    private SpecificationCountView specificationCountView;

    private String priceName;

    private int stock;

    private String price;

    private String oriPriceStr;
    private String specificationName;
    private TextView stockTextView;
    private TextView priceTextView;
    private TextView priceNameTv;
    private TextView oriPriceTextView;
    private String thumbnail;
    /**
     * Stays -1 until onClick or setCurrentId sets it; onDismiss reports a count and summary text
     * only when this is above 0.
     */
    private int mFormatId = -1;
    /**
     * Written by the buttons just before dismiss() and read in onDismiss, which then resets it to
     * INTENT_NONE so a later close without a button press reports none.
     */
    private int mDialogIntent = INTENT_NONE;
    private View rootView;
    private Group group;
    /**
     * Set only through setCountGone and never cleared; when true, onCreateView hides the views in
     * group and enables confirm even before an option is picked.
     */
    private boolean countGone = false;
    /**
     * Chooses the button layout: INTENT_NONE shows cart and buy, and any other value shows only
     * confirm, which hands this value on as mDialogIntent.
     */
    private int mTempIntent;

    private CallBack mCallBack;

    private static final int INTENT_NONE = 0;

    private static final int INTENT_BUY = 1;

    private static final int INTENT_SHOPPING_CAR = 2;

    /**
     * Applied on every start: the window sits at the bottom, full width and 540dp tall, with a
     * transparent background so the rounded white drawable set in onCreateView shows its corners.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = DisplayUtil.dpToPx(540);
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a later show the cached view may still be attached to the old container; a view can
        // have only one parent, so it is detached before being returned again.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.mall_specification, null);

            GradientDrawable drawable = GradientDrawableUtils.getDrawable(Color.WHITE, 0, DisplayUtil.dpToPx(10));
            rootView.setBackground(drawable);

            mSpecificationFlowLayout = rootView.findViewById(R.id.mall_specificationflowlayout);
            specificationCountView = rootView.findViewById(R.id.specificationCountView);
            image = rootView.findViewById(R.id.image);
            priceTextView = rootView.findViewById(R.id.price);
            priceNameTv = rootView.findViewById(R.id.price_name);
            oriPriceTextView = rootView.findViewById(R.id.origin_price);
            // setFlags replaces all paint flags, so anti-aliasing is set again next to the
            // strike-through used for the original price.
            oriPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            specification = rootView.findViewById(R.id.specification);
            stockTextView = rootView.findViewById(R.id.stock);
            mShoppingCar = rootView.findViewById(R.id.shopping_car);
            mBuy = rootView.findViewById(R.id.buy);
            mConfirm = rootView.findViewById(R.id.confirm);
            close = rootView.findViewById(R.id.close);
            group = rootView.findViewById(R.id.group);

            close.setOnClickListener(v -> {
                mDialogIntent = INTENT_NONE;
                dismiss();
            });

            mShoppingCar.setOnClickListener(v -> {
                mDialogIntent = INTENT_SHOPPING_CAR;
                dismiss();
            });

            mBuy.setOnClickListener(v -> {
                mDialogIntent = INTENT_BUY;
                dismiss();
            });

            mConfirm.setOnClickListener(v -> {
                mDialogIntent = mTempIntent;
                dismiss();
            });

            // The flow layout hands back a plain object, which is cast to SpecListBean before
            // onClick uses it.
            mSpecificationFlowLayout.setClick(o -> onClick((ShopEntity.SpecListBean) o));

            mSpecificationFlowLayout.addItem(mSpecList);

            // Draws the values given to init; the buttons below start disabled until onClick picks
            // an option.
            show(thumbnail, price, priceName, specificationName, stock, oriPriceStr);

            mBuy.setEnabled(false);

            mShoppingCar.setEnabled(false);

            mConfirm.setEnabled(false);

        }

        // Outside the one-time build, so the button layout follows the current mTempIntent on
        // every show.
        if (mTempIntent == INTENT_NONE) {
            mConfirm.setVisibility(View.GONE);
            mShoppingCar.setVisibility(View.VISIBLE);
            mBuy.setVisibility(View.VISIBLE);
        } else {
            mConfirm.setVisibility(View.VISIBLE);
            mShoppingCar.setVisibility(View.GONE);
            mBuy.setVisibility(View.GONE);
        }

        // With countGone, confirm is enabled without a selection and the screen is redrawn from
        // the stored fields.
        if (countGone) {
            group.setVisibility(View.GONE);
            mConfirm.setEnabled(true);
            show(thumbnail, price, priceName, specificationName, stock, oriPriceStr);
        }

        // Preselects the first entry with status 1. Example: init turned statuses [2,0,0] into
        // [2,1,0], so index 1 is chosen here and the buttons are enabled; with no status 0 or 1
        // entry nothing is chosen and the buttons stay disabled.
        for (ShopEntity.SpecListBean specListBean : mSpecList) {
            if (specListBean.getStatus() == 1) {
                onClick(specListBean);
                break;
            }
        }

        // Runs each time the view is returned, so every show slides in.
        slideToUp(rootView);

        return rootView;
    }

    /**
     * Takes effect only if called before onCreateView, since the button visibility is decided
     * there; 0, 1 and 2 match the INTENT_ constants.
     */
    public void setTempIntent(int tempIntent) {
        mTempIntent = tempIntent;
    }

    public void setCountGone() {
        countGone = true;
    }

    /**
     * Stores the tapped option's values and, when a purchase limit is set, caps it by stock.
     * Example: limitNum 5 and stock 3 give currentLimit 3, while stock 10 gives 5; show then
     * passes that cap to the count view.
     */
    private void onClick(ShopEntity.SpecListBean specListBean) {
        String thumbnail = specListBean.getThumbnail();
        int stock = specListBean.getStock();
        String price = specListBean.getPrice();
        String priceName = specListBean.getPriceName();
        String oriPriceStr = specListBean.getOriPriceStr();
        this.thumbnail = thumbnail;
        this.stock = stock;
        this.price = price;
        this.priceName = priceName;
        this.oriPriceStr = oriPriceStr;

        if (limitNum > 0) {
            currentLimit = limitNum > stock ? stock : limitNum;
        }

        specificationName = specListBean.getName();
        mFormatId = specListBean.getSpecId();
        show(thumbnail, price, priceName, specificationName, stock, oriPriceStr);
        mBuy.setEnabled(true);
        mShoppingCar.setEnabled(true);
        mConfirm.setEnabled(true);
    }

    /**
     * An empty or null list returns at once and leaves every field as it was. The caller's entries
     * are changed in place: when none has status 1, the first with status 0 is set to 1.
     */
    public void init(List<ShopEntity.SpecListBean> specList, String price, String priceName, String specificationName, String thumbnail, int stock, String oriPriceStr) {
        if (ObjectUtils.isEmpty(specList)) {
            return;
        }
        boolean hasNoSelect = true;
        int firstUnselectablePosition = -1;
        for (int i = 0; i < specList.size(); i++) {
            if (specList.get(i).getStatus() == 0 && firstUnselectablePosition < 0) {
                firstUnselectablePosition = i;
            }
            if (specList.get(i).getStatus() == 1) {
                hasNoSelect = false;
            }
        }

        // Nothing selected yet: select the first item with status 0
        if (hasNoSelect && firstUnselectablePosition >= 0) {
            specList.get(firstUnselectablePosition).setStatus(1);
        }

        this.mSpecList = specList;

        this.price = price;

        this.priceName = priceName;

        this.oriPriceStr = oriPriceStr;

        this.thumbnail = thumbnail;

        this.specificationName = specificationName;

        this.stock = stock;
    }

    /**
     * onClick overwrites this value whenever an option is tapped.
     */
    public void setCurrentId(int id) {
        mFormatId = id;
    }

    public String getImageUrl() {
        return thumbnail;
    }

    public String getPrice() {
        return price;
    }

    public String getOriPriceStr() {
        return oriPriceStr;
    }

    public String getPriceName() {
        return priceName;
    }

    public String getSpecName() {
        return specificationName;
    }

    public int getSpecId() {
        return mFormatId;
    }

    /**
     * Reads the count view, so it needs onCreateView to have run.
     */
    public int getNum() {
        return specificationCountView.getCount();
    }

    /**
     * -1 means no limit, and only values above 0 apply; currentLimit holds the cap for the option
     * currently chosen.
     */
    private int limitNum = -1;
    private int currentLimit = -1;

    /**
     * Loads the thumbnail with a placeholder and 4 as the corner value, fills the labels and
     * stores the values back into fields, so the getters return what is on screen.
     */
    private void show(String thumbnail, String price, String priceName, String specificationName, int stock, String oriPriceStr) {
        GlideImgManager.loadRoundedCornersImg(getContext(), R.drawable.base_default_180, thumbnail, image, 4);
        this.price = price;
        this.priceName = priceName;
        this.oriPriceStr = oriPriceStr;
        stockTextView.setText("库存:" + stock);
        priceTextView.setText("￥" + price);
        priceNameTv.setText(priceName);
        oriPriceTextView.setText(oriPriceStr);
        // An empty name leaves the previously shown spec text in place.
        if (!TextUtils.isEmpty(specificationName)) {
            specification.setText(specificationName);
        }
        this.thumbnail = thumbnail;
        // A negative (unset) currentLimit falls back to limitNum. The limit then replaces stock in the
        // value passed to the count view, while the label above still shows the real stock.
        if (limitNum > 0) {
            if (currentLimit < 0) {
                currentLimit = limitNum;
            }
            stock = currentLimit;
        }
        specificationCountView.setData(1, stock, 1);
    }

    /**
     * Moves the view from one full height below its place up to its place over 400ms; fillAfter
     * keeps it at the end position. The listener's methods are empty.
     */
    public static void slideToUp(View v) {
        Animation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        slide.setDuration(400);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        v.startAnimation(slide);

        slide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {

            }

            @Override
            public void onAnimationRepeat(Animation arg0) {

            }

            @Override
            public void onAnimationEnd(Animation arg0) {

            }
        });
    }

    /**
     * The summary and count are built only when an option id above 0 is set; otherwise num is 0
     * and the text is empty. Example: name Red with count 2 gives "已选 : Red，x2". The intent is
     * reset only when a callback is present.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mCallBack != null) {
            int num = 0;
            String s = "";
            if (mFormatId > 0) {
                num = specificationCountView.getCount();
                s = "已选 : " + specificationName + "，x" + num;
            }
            mCallBack.onItemClick(specificationName, s, price, priceName, oriPriceStr, mFormatId, num
                    , mDialogIntent);
            mDialogIntent = INTENT_NONE;
        }
    }

    public int getLimitNum() {
        return limitNum;
    }

    /**
     * Must be set before an option is tapped for onClick to work out currentLimit from it.
     */
    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public CallBack getCallBack() {
        return mCallBack;
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Receives the spec name, the summary text, the price fields, the option id, the count and one
     * of the INTENT_ values, in that order.
     */
    public interface CallBack {
        void onItemClick(String specName, String itemName, String price, String priceName, String oriPriceStr, int id, int num, int mDialogIntent);
    }
}
