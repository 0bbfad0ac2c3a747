/*
 * Switches fragments in one container from a RadioGroup. The i-th button shows the i-th fragment,
 * adds it the first time and hides the others, then tells the optional listener. The first
 * fragment is shown as soon as the adapter is built.
 */
package com.norvania.ybtappcal.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import java.util.List;

/**
 * RadioGroup切换Fragment：第i个按钮显示第i个Fragment（有则显示），切换后通知监听
 */
public class FragmentTabAdapter implements RadioGroup.OnCheckedChangeListener {
    private FragmentActivity activity;
    private List<Fragment> fragments;
    private int containerId;
    /**
     * -1 means nothing shown yet, so the showTab(0) in the constructor is not skipped.
     */
    private int currentTab = -1;
    private OnRgsExtraCheckedChangedListener listener;

    public FragmentTabAdapter(FragmentActivity activity, List<Fragment> fragments, int containerId, RadioGroup rgs) {
        this.activity = activity;
        this.fragments = fragments;
        this.containerId = containerId;
        rgs.setOnCheckedChangeListener(this);
        // Shows fragment 0 without checking any radio button; the layout has to check the matching
        // button itself.
        showTab(0);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Position of the checked button among the group's children; -1 when no child matches,
        // such as when the check is cleared.
        int index = radioGroup.indexOfChild(radioGroup.findViewById(checkedId));
        if (index < 0) {
            return;
        }
        showTab(index);
        // Called for any valid button index, even one past the fragment list that showTab ignored.
        if (listener != null) {
            listener.OnRgsExtraCheckedChanged(radioGroup, checkedId, index);
        }
    }

    private void showTab(int index) {
        // Skips an index with no fragment and a repeat tap on the current tab, so no transaction
        // is made for either.
        if (index >= fragments.size() || index == currentTab) {
            return;
        }
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                // A fragment is added on its first show and later only hidden, so its views and
                // state survive tab switches.
                if (!fragment.isAdded()) {
                    ft.add(containerId, fragment);
                }
                ft.show(fragment);
            } else if (fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        // commit is asynchronous; currentTab is updated straight away, before the switch is on
        // screen.
        ft.commit();
        currentTab = index;
    }

    public void setOnRgsExtraCheckedChangedListener(OnRgsExtraCheckedChangedListener listener) {
        this.listener = listener;
    }

    public interface OnRgsExtraCheckedChangedListener {
        void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index);
    }
}
