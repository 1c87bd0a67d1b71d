/*
 * Shows a stored splash image with a countdown before opening the main screen, and opens it at
 * once when the image cannot be loaded. setupUI reads the image path stored under "ad" and loads
 * it as a bitmap inside an Observable passed to enqueue. On success it shows the image and starts
 * countDown with the "count_down" preference, which defaults to 5. The main screen is opened
 * through gotoPage, which runs when the countdown ends, when the countdown view is tapped, or when
 * loading fails. gotoPage forwards the fragment arguments and finishes the host activity.
 * cancelAnim is set on cancel or destroy, and it stops a countdown end from navigating.
 */
package top.torrovio.smarthomeplus;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.login.api.LoginApi;
import top.torrovio.feature.login.entity.TokenEntity;
import top.torrovio.foundation.arouterconfig.ARouterNavigator;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.smarthomeplus.databinding.AppFragmentLaunchBinding;
import top.torrovio.smarthomeplus.viewmodel.LaunchViewModel;

public class LaunchFragment extends BaseSupportFragment<AppFragmentLaunchBinding, LaunchViewModel> {

    private Bitmap imageFile;
    String imageUrl = "";
    private boolean cancelAnim = false;

    /**
     * Copies the caller's bundle into a new one, so a null bundle still leaves the fragment with a
     * non-null, empty set of arguments; gotoPage later forwards those arguments.
     */
    public static LaunchFragment newInstance(Bundle bundle) {

        Bundle args = new Bundle();
        if (bundle != null) {
            args.putAll(bundle);
        }

        LaunchFragment fragment = new LaunchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LaunchViewModel getModel() {
        // ViewModelProvider(this) scopes the view model to this fragment, so repeated calls for
        // the same fragment return the same instance, separate from the activity's.
        return new ViewModelProvider(this).get(LaunchViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_launch;
    }

    @Override
    protected int getVariable() {
        return BR.launchViewModel;
    }

    private void updateToken() {
        // A negative user id skips the token request entirely.
        if (ServiceFactory.getInstance().getAccountService().getUserId() < 0) {
            return;
        }
        enqueue(getApi(LoginApi.class).getToken(), new NetWorkDelegate.CustomEnqueueCall<ResponseBean<TokenEntity>>() {
            @Override
            public void onRequestEnd(Throwable throwable) {
                // Any request failure logs the user out. Navigation then goes to the search route
                // when no community name is stored, or otherwise to login with main_exist set to
                // false.
                if (throwable != null) {
                    ToastUtil.show(ResourceUtil.getString(R.string.foundation_login_invalid));
                    ServiceFactory.getInstance().getAccountService().logout();
                    if (TextUtils.isEmpty(ServiceFactory.getInstance().getCommunityService().getCName())) {
                        ARouter.getInstance().build("/feature/SearchActivity").navigation();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("main_exist", false);
                        ARouterNavigator.navigationToLogin(bundle);
                    }
                }
            }

            @Override
            public void onSuccess(ResponseBean<TokenEntity> tokenResponseBean) {
                // Only a response marked successful updates the stored token; an unsuccessful one
                // leaves the old token as it was and shows no message.
                if (tokenResponseBean.isSuccess()) {
                    TokenEntity tokenEntity = tokenResponseBean.getData();
                    ServiceFactory.getInstance().getAccountService().updateToken(tokenEntity.getToken());
                }
            }

            @Override
            public void onRequestStart(Disposable disposable) {

            }
        });
    }

    private void countDown(int downSecond) {
        mBinding.countDown.startAnimation(downSecond, null, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Android calls onAnimationEnd after onAnimationCancel as well, so this flag is
                // what keeps a cancelled countdown from navigating.
                if (!cancelAnim) {
                    gotoPage();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                cancelAnim = true;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        mBinding.countDown.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // A tap leaves immediately, without waiting for the countdown to finish.
                gotoPage();
            }
        });
    }

    @Override
    protected void setupUI() {
        setSwipeBackEnable(false);
        imageUrl = PreferencesManager.getString("ad");
        // imageUrl is the local file SplashActivity downloaded on an earlier start, so nothing is
        // downloaded here (a cache-only load could never find it under that path). get() blocks
        // until loaded; a missing file's exception reaches onRequestEnd, which navigates on at once.
        Observable<Integer> integerObservable = Observable.create((ObservableEmitter<Integer> emitter) -> {
            // 默认是原始大小
            imageFile = Glide.with(mContext)
                    .asBitmap()
                    .load(imageUrl)
                    .apply(RequestOptions.priorityOf(Priority.HIGH))
                    .submit()
                    .get();
            // A null bitmap becomes an error, so a failed load and an empty result both reach
            // onRequestEnd with a throwable.
            if (imageFile != null) {
                emitter.onNext(1);
            } else {
                emitter.onError(new Throwable("not found file"));
            }
        });
        enqueue(integerObservable, new NetWorkDelegate.CustomEnqueueCall<Integer>() {
            @Override
            public void onRequestEnd(Throwable throwable) {
                // A throwable means there is no image to show, so the splash is skipped and the
                // main screen opens right away.
                if (throwable != null) {
                    gotoPage();
                }
            }

            @Override
            public void onSuccess(Integer integer) {
                // imageFile was assigned inside the observable before onNext, so here it holds the
                // loaded bitmap.
                mBinding.adImage.setImageBitmap(imageFile);
                // The default of 5 applies when no countdown length has been stored.
                countDown(PreferencesManager.getInt("count_down", 5));
            }

            @Override
            public void onRequestStart(Disposable disposable) {

            }
        });
    }

    private void gotoPage() {
        // The arguments from newInstance are passed on unchanged, then the host activity is
        // finished so that the back button does not return to the splash.
        ARouterNavigator.navigationMain(getArguments());
        this._mActivity.finish();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting the flag before clearing the animation keeps any later onAnimationEnd from
        // calling gotoPage.
        cancelAnim = true;
        mBinding.countDown.clearAnimation();
    }
}
