/*
 * Switches one content area between a login fragment and a phone-registration fragment. The
 * SegmentControl passes the tapped index to setTabSelection, which sets the inherited title text
 * and adds the fragment on first use or re-attaches it after detaching both.
 */
package com.norvania.ybtappcal.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.fragment.LoginFragment;
import com.norvania.ybtappcal.fragment.RegisterFragment;
import com.norvania.ybtappcal.utils.AppManager;
import com.norvania.ybtappcal.view.SegmentControl;

public class LoginRegisterTotalActivity extends Base2Activity {
    private FragmentManager fragmentManager;
    private LoginFragment loginFragment;
    private RegisterFragment registerFragment;
    private SegmentControl segment_control;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_register_total);
        AppManager.getAppManager().addActivity(this);
        fragmentManager = getSupportFragmentManager();
        segment_control = (SegmentControl) findViewById(R.id.segment_control);
        // Shows login first, before the listener is set, so the screen never opens empty.
        setTabSelection(0);
        segment_control.setOnSegmentControlClickListener(new SegmentControl.OnSegmentControlClickListener() {
            @Override
            public void onSegmentControlClick(int index) {
                setTabSelection(index);
            }
        });
    }

    /**
     * Index 0 is login and 1 is registration. Any other index only detaches both fragments and
     * commits, which leaves the container blank and the title unchanged.
     */
    private void setTabSelection(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                // mTitleTx is inherited from Base2Activity.
                mTitleTx.setText("登录");
                if (loginFragment == null) {
                    loginFragment = new LoginFragment();
                    transaction.add(R.id.message_content, loginFragment);
                } else {
                    transaction.attach(loginFragment);
                }
                break;
            case 1:
                mTitleTx.setText("手机注册");
                if (registerFragment == null) {
                    registerFragment = new RegisterFragment();
                    transaction.add(R.id.message_content, registerFragment);
                } else {
                    transaction.attach(registerFragment);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * Detaching both first means the chosen fragment is the only one left attached after the
     * transaction in setTabSelection commits.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (loginFragment != null) {
            transaction.detach(loginFragment);
        }
        if (registerFragment != null) {
            transaction.detach(registerFragment);
        }
    }
}
