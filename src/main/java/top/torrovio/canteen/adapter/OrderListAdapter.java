package top.torrovio.canteen.adapter;

import android.os.SystemClock;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import top.torrovio.canteen.R;
import top.torrovio.canteen.countdown.Center;
import top.torrovio.canteen.entity.OrderEntity;

/**
 * The orders of one status. An unpaid row counts down the time left to pay (ticked by the
 * Center) and offers pay and cancel while time is left; a paid one offers confirm and refund.
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderEntity, BaseViewHolder> {

    private final Center mCenter;
    /** When each unpaid order's time to pay runs out, on the elapsed-realtime clock, by order id. */
    private final Map<Integer, Long> mDeadlines = new HashMap<>();

    public OrderListAdapter(List<OrderEntity> data, Center center) {
        super(R.layout.canteen_order_item, data);
        mCenter = center;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity item) {
        StringBuilder goods = new StringBuilder();
        if (item.getProductList() != null) {
            for (int i = 0; i < item.getProductList().size(); i++) {
                goods.append(i == 0 ? "" : "\n").append(item.getProductList().get(i).getProductName())
                        .append(" x").append(item.getProductList().get(i).getNum());
            }
        }
        boolean unpaid = item.getStatus() == OrderEntity.UNPAID;
        boolean payable = unpaid && left(item) > 0;
        helper.setText(R.id.canteen_order_no, "订单号：" + item.getOrderNo())
                .setText(R.id.canteen_order_status, item.getStatusName())
                .setText(R.id.canteen_order_goods, goods)
                .setText(R.id.canteen_order_price, "合计：￥" + item.getTotalPrice())
                .setGone(R.id.canteen_order_countdown, unpaid)
                .setGone(R.id.pay, payable)
                .setGone(R.id.cancel, payable)
                .setGone(R.id.confirm, item.getStatus() == OrderEntity.PAID)
                .setGone(R.id.refund, item.getStatus() == OrderEntity.PAID)
                .addOnClickListener(R.id.pay, R.id.cancel, R.id.confirm, R.id.refund);

        TextView countdown = helper.getView(R.id.canteen_order_countdown);
        Tick tick = (Tick) countdown.getTag();
        if (tick == null) {
            tick = new Tick(countdown);
            countdown.setTag(tick);
        }
        tick.mItem = item;
        tick.mShownPayable = payable;
        if (!mCenter.containHolder(tick)) {
            mCenter.addObserver(tick);
        }
        tick.update(mCenter, null);
    }

    /** Milliseconds left to pay the order, counted from when the list first showed it. */
    private long left(OrderEntity item) {
        Long deadline = mDeadlines.get(item.getId());
        if (deadline == null) {
            deadline = SystemClock.elapsedRealtime() + item.getRemainTime() * 1000;
            mDeadlines.put(item.getId(), deadline);
        }
        return Math.max(0, deadline - SystemClock.elapsedRealtime());
    }

    /** A row's countdown text, shown again on each tick of the Center. */
    private class Tick implements Observer {
        private final TextView mView;
        private OrderEntity mItem;
        private boolean mShownPayable;

        Tick(TextView view) {
            mView = view;
        }

        @Override
        public void update(Observable o, Object arg) {
            if (mItem == null || mItem.getStatus() != OrderEntity.UNPAID) {
                return;
            }
            long seconds = (left(mItem) + 999) / 1000;
            boolean payable = seconds > 0;
            mView.setText(payable ? String.format(Locale.CHINA, "剩余支付时间 %02d:%02d", seconds / 60, seconds % 60) : "支付超时，订单已取消");
            if (mShownPayable && !payable) {
                // The pay and cancel buttons go when time runs out.
                mCenter.notifyAdapter();
            }
            mShownPayable = payable;
        }
    }
}
