package top.torrovio.feature.login;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.feature.R;
import top.torrovio.feature.login.subfragment.LoginFragment;

/**
 * 登录, at /login/LoginActivity: hosts LoginFragment.
 */
public class LoginActivity extends BaseSupportActivity {

    /**
     * Set from the "login_type" extra: "login" when the app asks for a relogin after the account
     * was signed out. Every type shows the same page.
     */
    public String loginType;

    /**
     * Set from the "main_exist" extra: false when no page of the app is under this one, so a login
     * goes on to the main page. Stays true when the extra is absent, and a login then goes back.
     */
    public boolean mainExist = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.foundation_AppTheme);
        setContentView(R.layout.feature_login_main);
        ARouter.getInstance().inject(this);
        // A recreated activity keeps the fragments it restores.
        if (savedInstanceState != null) {
            return;
        }
        loadRootFragment(R.id.container, LoginFragment.newInstance(mainExist));
    }
}
