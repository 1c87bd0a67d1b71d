/*
 * Hosts the access-control screens in one container and picks the first screen from launch extras.
 * onCreate fills the public fields through ARouter injection and inflates the layout. On a fresh
 * start only, it then maps the fragment extra to a root fragment, and an empty or absent extra
 * gives the home screen.
 */
package top.torrovio.accesscontrol;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.accesscontrol.subfragment.BleDoorFragment;
import top.torrovio.accesscontrol.subfragment.HomeFragment;
import top.torrovio.accesscontrol.subfragment.PasswordDoorFragment;
import top.torrovio.accesscontrol.subfragment.QrDoorFragment;
import top.torrovio.accesscontrol.subfragment.VisitorFragment;
import top.torrovio.base.activity.BaseSupportActivity;

public class AccessControlMainActivity extends BaseSupportActivity
{
    public String fragment;
    public String doorKey;
    public boolean needHouseList;
    public boolean directShowQrcode;
    public boolean needDoorList;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must run before the fields are read below, or they stay null and false.
        ARouter.getInstance().inject(this);
        this.setContentView(R.layout.accesscontrol_main);

        // A recreated activity keeps the fragments it restores.
        if (savedInstanceState != null)
        {
            return;
        }
        // A non-empty name that matches none of the five cases loads no root fragment, so the
        // container stays empty.
        if (!TextUtils.isEmpty(fragment))
        {
            if (fragment.equals("QrDoorFragment"))
            {
                this.loadRootFragment(R.id.container, QrDoorFragment.newInstance(0,0,needHouseList,directShowQrcode));
            }
            else if (fragment.equals("BleDoorFragment"))
            {
                this.loadRootFragment(R.id.container, BleDoorFragment.newInstance(0, 0, needDoorList));
            }
            else if (fragment.equals("VisitorFragment"))
            {
                this.loadRootFragment(R.id.container, VisitorFragment.newInstance(0, 0, "", needHouseList, directShowQrcode));
            }
            else if (fragment.equals("RemoteDoorFragment"))
            {
                // This name opens the same HomeFragment as the default branch, with the door key
                // and all three flags.
                this.loadRootFragment(R.id.container, HomeFragment.newInstance(doorKey, needHouseList, directShowQrcode, needDoorList));
            }
            else if (fragment.equals("PasswordDoorFragment"))
            {
                this.loadRootFragment(R.id.container, PasswordDoorFragment.newInstance(0, 0, "", needHouseList));
            }
        }
        else
        {
            this.loadRootFragment(R.id.container, HomeFragment.newInstance(doorKey, needHouseList, directShowQrcode, needDoorList));
        }
    }
}
