package top.torrovio.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;
import top.torrovio.base.activity.BaseChecker;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.widget.CollapsingAppBar;
import top.torrovio.foundation.widget.FixStatusBarToolbar;

/**
 * Base of the app's pages. It inflates {@link #getLayoutId()} with data binding, binds
 * {@link #getModel()} as variable {@link #getVariable()}, puts a {@link FixStatusBarToolbar}
 * above it when {@link #getTitle()} is given (or a {@link CollapsingAppBar} when
 * {@link #getCollapsingTitle()} is), and once the view exists runs {@link #setupUI()} and then,
 * posted, {@link #loadData()}. Requests go through {@link #enqueue} and are dropped with the view.
 * <p>
 * Fields are public because helper classes next to a page (not subclasses) read them.
 *
 * @param <B>  the layout's binding
 * @param <VM> the page's view model
 */
public abstract class BaseSupportFragment<B extends ViewDataBinding, VM> extends SwipeBackFragment {
    public B mBinding;
    public VM mBaseViewModel;
    /** The hosting activity, as a Context. */
    public Context mContext;
    public FixStatusBarToolbar mFixStatusBarToolbar;
    public CollapsingAppBar mCollapsingAppBar;
    /** Set by pages once their first data has arrived; pages clear it to load again. */
    public boolean mDataInit;
    private NetWorkDelegate mNetWorkDelegate;
    private CompositeDisposable mCompositeDisposable;

    protected abstract int getLayoutId();

    /** The BR id the view model is bound under. */
    protected abstract int getVariable();

    protected abstract VM getModel();

    protected abstract void setupUI();

    protected void loadData() {
    }

    /** Title of a fixed tool bar above the page; null for none. */
    protected String getTitle() {
        return null;
    }

    /** Title of a collapsing bar above the page; null for none. */
    protected String getCollapsingTitle() {
        return null;
    }

    /** True to keep a blank strip of status bar height at the top of the page. */
    protected boolean needAddTopEmptyPXView() {
        return false;
    }

    /**
     * What a touch does to the keyboard, asked by the host activity: see
     * BaseSupportActivity#getInterceptKeyBoard.
     */
    public int getInterceptKeyBoard(MotionEvent event) {
        return 0;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mNetWorkDelegate = new NetWorkDelegate(new NetWorkDelegate.INetWork() {
            @Override
            public Context getCurrentContext() {
                return mContext;
            }

            @Override
            public void setCompositeDisposable(CompositeDisposable compositeDisposable) {
                mCompositeDisposable = compositeDisposable;
            }
        });
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        mBaseViewModel = getModel();
        mBinding.setVariable(getVariable(), mBaseViewModel);
        mBinding.setLifecycleOwner(this);

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        if (needAddTopEmptyPXView()) {
            root.addView(new View(mContext), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight()));
        }
        String title = getTitle();
        String collapsingTitle = getCollapsingTitle();
        if (title != null) {
            mFixStatusBarToolbar = new FixStatusBarToolbar(mContext);
            mFixStatusBarToolbar.setStatusBarHeight(getStatusBarHeight(), -1, -1, title);
            mFixStatusBarToolbar.setmFixStatusBarToolbarClick(new FixStatusBarToolbar.FixStatusBarToolbarClick() {
                @Override
                public void onBackClick() {
                    // A child page's goes as the Back key, so that the pages holding it may take
                    // it first; a page of the activity's own stack is popped as before.
                    if (getParentFragment() != null) {
                        _mActivity.onBackPressed();
                    } else {
                        _mActivity.onBackPressedSupport();
                    }
                }

                @Override
                public void onRightClick() {
                }
            });
            root.addView(mFixStatusBarToolbar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } else if (collapsingTitle != null) {
            CollapsingAppBar bar = new CollapsingAppBar(mContext);
            root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            setCollapsingAppBar(bar, collapsingTitle);
        }
        root.addView(mBinding.getRoot(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupUI();
        // Like Fragmentation's lazy init: after the fragment's own onActivityCreated, where some
        // pages create what loadData uses.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (getView() != null) {
                loadData();
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        super.onDestroyView();
    }

    /**
     * Makes bar this page's collapsing bar with the given title; its back icon goes back.
     */
    public void setCollapsingAppBar(CollapsingAppBar bar, String title) {
        mCollapsingAppBar = bar;
        bar.setTitle(title);
        bar.setOnBackClickListener(v -> _mActivity.onBackPressedSupport());
    }

    public int getStatusBarHeight() {
        return NetWorkManager.getInstance().getStatusBarHeight();
    }

    public <T> T getApi(Class<T> service) {
        return NetWorkManager.getInstance().getApiService(service);
    }

    /** Sends the request with a loading dialog; see {@link NetWorkDelegate}. */
    public <T> void enqueue(Observable<ResponseBean<T>> observable, NetWorkDelegate.BaseEnqueueCall<T> call) {
        mNetWorkDelegate.enqueue(observable, call);
    }

    public <T> void enqueue(Observable<ResponseBean<T>> observable, NetWorkDelegate.BaseEnqueueCall<T> call, boolean showLoading) {
        mNetWorkDelegate.enqueue(observable, call, showLoading);
    }

    public <T> void enqueue(Observable<T> observable, NetWorkDelegate.CustomEnqueueCall<T> call) {
        mNetWorkDelegate.enqueue(observable, call);
    }

    public <T> void enqueue(Observable<T> observable, NetWorkDelegate.CustomEnqueueCall<T> call, boolean showLoading) {
        mNetWorkDelegate.enqueue(observable, call, showLoading);
    }

    /**
     * Starts fragment only for a logged-in user; a guest is sent to the login page.
     */
    public void startFragmentWithCheckLogin(ISupportFragment fragment) {
        if (BaseChecker.checkStatus(BaseChecker.CheckStatus.LOGIN)) {
            start(fragment);
        }
    }

    /**
     * Starts fragment on the page stack this page belongs to: the parent's when this page is a
     * child (a tab) of another page, else its own.
     */
    public void baseStartFragment(ISupportFragment fragment) {
        Fragment parent = getParentFragment();
        if (parent instanceof SupportFragment) {
            ((SupportFragment) parent).start(fragment);
        } else {
            start(fragment);
        }
    }
}
