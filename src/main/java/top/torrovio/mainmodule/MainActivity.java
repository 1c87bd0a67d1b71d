package top.torrovio.mainmodule;

import android.content.Intent;
import android.os.Bundle;

import top.torrovio.base.activity.BaseSupportActivity;

/**
 * The main screen (/mainmodule/MainActivity). It hosts MainModuleFragment with the extras it was
 * started with (community_name from the community search and login, notificationExtras from a
 * push), and hands it the results of the pages its tabs open for a result (1001 from the
 * community search, 12137 from the neighbour tab's publish page). It is single in its task
 * (manifest): a community chosen from the home title comes back here as a new intent, and the
 * screen starts over with it.
 */
public class MainActivity extends BaseSupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainmodule_main);
        // A recreated activity keeps the fragments it restores.
        if (savedInstanceState != null) {
            return;
        }
        loadRootFragment(R.id.container, MainModuleFragment.newInstance(getIntent().getExtras()));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        MainModuleFragment old = findFragment(MainModuleFragment.class);
        if (old != null) {
            getSupportFragmentManager().beginTransaction().remove(old).commitNow();
        }
        loadRootFragment(R.id.container, MainModuleFragment.newInstance(intent.getExtras()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MainModuleFragment fragment = findFragment(MainModuleFragment.class);
        if (fragment != null) {
            fragment.onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
        }
    }
}
