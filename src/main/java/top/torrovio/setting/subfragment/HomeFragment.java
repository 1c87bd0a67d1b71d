/*
 * Drives the settings home screen. It measures and clears the app cache off the main thread,
 * switches the logout row and account-deletion row on login state, and opens the about,
 * personal-info and account pages. It sends logout or account-deletion requests carrying the push
 * registration ID. The base fragment calls setupUI and loadData and provides enqueue, which runs
 * an Observable or API call and reports start, end, success and failure to a callback. Logout and
 * successful account deletion both finish in logout(), which clears local account and push state.
 */
package top.torrovio.setting.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import cn.jpush.android.api.JPushInterface;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

import top.torrovio.base.activity.BaseChecker;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.login.api.LoginApi;
import top.torrovio.feature.push.PushManager;
import top.torrovio.feature.search.util.UpdateBindHelper;
import top.torrovio.foundation.datasource.network.NetWorkManager;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.utils.CleanDataUtils;
import top.torrovio.foundation.utils.DialogUtils;
import top.torrovio.foundation.utils.ResourceUtil;
import top.torrovio.foundation.utils.ToastUtil;
import top.torrovio.foundation.widget.MyDialog;
import top.torrovio.foundation.widget.interfaceapi.NoDoubleClickListener;
import top.torrovio.setting.BR;
import top.torrovio.setting.R;
import top.torrovio.setting.databinding.SettingHomeBinding;
import top.torrovio.setting.viewmodel.HomeViewModel;

public class HomeFragment extends BaseSupportFragment<SettingHomeBinding, HomeViewModel> {

  /**
   * Attaches an empty argument bundle, so the fragment always has non-null arguments.
   */
  public static HomeFragment newInstance() {
    Bundle args = new Bundle();
    HomeFragment fragment = new HomeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getVariable() {
    return BR.HomeFragmentVM;
  }

  @Override
  protected HomeViewModel getModel() {
    return new ViewModelProvider(this).get(HomeViewModel.class);
  }

  @Override
  protected void loadData() {
    // 计算缓存大小
    enqueue(
      Observable.create(emitter -> {
        String cacheSize = CleanDataUtils.getTotalCacheSize(mContext);
        emitter.onNext(cacheSize);
      }),
        new NetWorkDelegate.CustomEnqueueCall<String>() {

          @Override
          public void onRequestStart(Disposable disposable) {
            // Blanks the size while the scan runs, so a stale value is not shown.
            mBinding.settingPersonCache.setRightString("");
          }

          @Override
          public void onRequestEnd(Throwable throwable) {
            // Runs only when the scan ended without an error and writes the cache-cleared string
            // into the same row that onSuccess fills.
            if (null == throwable) {
              mBinding.settingPersonCache.setRightString(ResourceUtil.getString(R.string.setting_cache_clear));
            }
          }

          @Override
          public void onSuccess(String data) {
            mBinding.settingPersonCache.setRightString(data);
          }
        });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.setting_home;
  }

  @Override
  protected void setupUI() {
    // Applies the current login state at once, because the observer registered next may only fire
    // on later changes.
    updateUI(ServiceFactory.getInstance().getAccountService().isLogin());
    // Observes with this fragment as lifecycle owner, so updates stop once the fragment is
    // destroyed.
    ServiceFactory.getInstance().getAccountService().observeLoginStatus().observe(this, this::updateUI);
    // Account deletion asks for confirmation first; only the right (confirm) button sends the
    // request.
    mBinding.settingZhuxiao.setOnClickListener(view -> {
      MyDialog dialog = new MyDialog(mContext);
      dialog.setContent("请谨慎,注销将清除用户数据")
        .setLeftText(ResourceUtil.getString(R.string.foundation_cancel))
        .setRightText(ResourceUtil.getString(R.string.foundation_confirm))
        .setBottomListener(new MyDialog.OnClickBottomListener() {
          @Override
          public void onRightClick() {
            // Sends the push registration ID so the server can match this device to the account
            // being deleted.
            RequestBody body =
              ParamsBuilder.builder().put("registrationId", JPushInterface.getRegistrationID(mContext)).buildBody();
            enqueue(getApi(LoginApi.class).loginCancel(body), new NetWorkDelegate.BaseEnqueueCall<Object>() {
              @Override
              public void onSuccess(ResponseBean<Object> result) {
                ToastUtil.show("注销成功");
                // Deletion reuses the same local cleanup as a normal logout once the server
                // reports success.
                HomeFragment.this.logout();
              }

              @Override
              public void onFailure(Throwable throwable, ResponseBean<Object> bean) {
                // Shows the message from the failed response bean.
                ToastUtil.show(bean.getMsg());
              }
            });
          }

          @Override
          public void onLeftClick() {

          }
        });
      dialog.show();

    });


    mBinding.settingPersonCache.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View view) {
        MyDialog dialog = new MyDialog(mContext);
        dialog.setContent(ResourceUtil.getString(R.string.setting_cache))
          .setLeftText(ResourceUtil.getString(R.string.foundation_cancel))
          .setRightText(ResourceUtil.getString(R.string.foundation_confirm))
          .setBottomListener(new MyDialog.OnClickBottomListener() {
            @Override
            public void onRightClick() {
              // Clears the cache off the main thread and then emits the cache-cleared string,
              // which onSuccess puts in the size row.
              Observable<String> observable = Observable.create(emitter -> {
                CleanDataUtils.clearAllCache(mContext);
                emitter.onNext(ResourceUtil.getString(R.string.setting_cache_clear));

              });
              enqueue(observable, new NetWorkDelegate.CustomEnqueueCall<String>() {

                @Override
                public void onRequestStart(Disposable disposable) {
                }

                @Override
                public void onRequestEnd(Throwable throwable) {
                  // Shows the failure message only when clearing threw an error; on success the
                  // row is already updated by onSuccess.
                  if (null != throwable) {
                    ToastUtil.show(ResourceUtil.getString(R.string.setting_cache_fail));
                  }
                }

                @Override
                public void onSuccess(String data) {
                  mBinding.settingPersonCache.setRightString(data);
                }
              }, true);
            }

            @Override
            public void onLeftClick() {

            }
          });
        dialog.show();

      }
    });

    mBinding.settingAbout.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View view) {
        start(AboutUsFragment.newInstance());
      }
    });
    mBinding.settingPersonInfo.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View view) {
        // The personal-info and account pages open only after the login status check passes.
        if (BaseChecker.checkStatus(BaseChecker.CheckStatus.LOGIN)) {
          startFragmentWithCheckLogin(PersonInfoFragment.newInstance());
        }
      }
    });
    mBinding.settingAccount.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View view) {
        if (BaseChecker.checkStatus(BaseChecker.CheckStatus.LOGIN)) {
          startFragmentWithCheckLogin(AccountFragment.newInstance());
        }
      }
    });
    // The server-switch row is always hidden on this screen.
    mBinding.changeServer.setVisibility(View.GONE);
    // The row's label toggles between login and logout in updateUI, but this handler only acts
    // when the login check passes. It then asks the server to log out with the device's push
    // registration ID.
    mBinding.settingLogout.setOnClickListener(new NoDoubleClickListener() {
      @Override
      protected void onNoDoubleClick(View view) {
        if (BaseChecker.checkStatus(BaseChecker.CheckStatus.LOGIN)) {
          RequestBody body =
            ParamsBuilder.builder().put("registrationId", JPushInterface.getRegistrationID(mContext)).buildBody();
          enqueue(getApi(LoginApi.class).logout(body), new NetWorkDelegate.BaseEnqueueCall<Void>() {
            @Override
            public void onFailure(Throwable throwable, ResponseBean<Void> bean) {
              ToastUtil.show(bean.getMsg());
            }

            @Override
            public void onSuccess(ResponseBean<Void> result) {
              HomeFragment.this.logout();
            }
          });
        }
      }
    });
  }

  private void onBaseUrlConfigClick(View view) {
    DialogUtils.showBaseUrlConfig(mContext, NetWorkManager.getInstance().getBaseURL());
  }

  /**
   * Clears local session state in order: the account service, then the push binding, then the
   * house binding refresh. It runs only after the server has accepted logout or deletion.
   */
  final void logout() {
    ServiceFactory.getInstance().getAccountService().logout();
    PushManager.getInstance().logout();
    UpdateBindHelper.updateBindHouse();
  }

  /**
   * Account deletion is offered only while logged in, and the shared bottom row is labelled logout
   * when logged in and login otherwise.
   */
  private void updateUI(boolean isLogin) {
    if (isLogin) {
      mBinding.settingZhuxiao.setVisibility(View.VISIBLE);
      mBinding.settingLogout.setCenterString(ResourceUtil.getString(R.string.foundation_logout));
    } else {
      mBinding.settingZhuxiao.setVisibility(View.GONE);
      mBinding.settingLogout.setCenterString(ResourceUtil.getString(R.string.foundation_login));
    }
  }

  @Override
  protected String getCollapsingTitle() {
    return ResourceUtil.getString(R.string.setting_name);
  }
}
