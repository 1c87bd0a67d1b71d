package top.torrovio.canteen.countdown;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The countdown hub of a list: every interval it tells each registered row (an Observer) to show
 * its time again, on the main thread. With autoStart, the first row registered starts it;
 * deleteObservers stops it.
 */
public class Center extends Observable implements ICountDownCenter {

    private final long mInterval;
    private final boolean mAutoStart;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Observer> mHolders = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            setChanged();
            notifyObservers();
            mHandler.postDelayed(this, mInterval);
        }
    };

    /**
     * @param interval  milliseconds between two ticks
     * @param autoStart start ticking when the first row registers
     */
    public Center(long interval, boolean autoStart) {
        mInterval = interval;
        mAutoStart = autoStart;
    }

    @Override
    public void startCountdown() {
        if (!mRunning) {
            mRunning = true;
            mHandler.postDelayed(mTick, mInterval);
        }
    }

    @Override
    public void stopCountdown() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    @Override
    public synchronized void addObserver(Observer observer) {
        super.addObserver(observer);
        mHolders.add(observer);
        if (mAutoStart) {
            startCountdown();
        }
    }

    @Override
    public synchronized void deleteObservers() {
        super.deleteObservers();
        mHolders.clear();
        stopCountdown();
    }

    @Override
    public boolean containHolder(Observer observer) {
        return mHolders.contains(observer);
    }

    @Override
    public void bindRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public void notifyAdapter() {
        if (mRecyclerView != null && mRecyclerView.getAdapter() != null) {
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
