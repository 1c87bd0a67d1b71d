/*
 * Contract for a countdown controller: callers start and stop it, register java.util.Observer
 * instances or clear them all, ask whether one is registered, and bind a RecyclerView whose
 * adapter notifyAdapter refreshes.
 */
package top.torrovio.canteen.countdown;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Observer;

public interface ICountDownCenter {
    /**
     * 启动倒计时
     */
    void startCountdown();

    /**
     * 停止倒计时
     */
    void stopCountdown();

    /**
     * 注册观察者
     */
    void addObserver(Observer observer);

    /**
     * 删除所有观察者
     */
    void deleteObservers();

    /**
     * 是否包含holder
     */
    boolean containHolder(Observer observer);

    /**
     * 绑定recyclerView
     */
    void bindRecyclerView(RecyclerView recyclerView);

    /**
     * 通知adapter刷新数据
     */
    void notifyAdapter();
}
