/*
 * Base class for fragments that stores the host activity's support action bar in mActionBar when
 * the fragment attaches, for subclasses to use.
 */
package com.norvania.ybtappcal.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

import com.norvania.ybtappcal.ui.NewMainActivity;

/**
 * Fragment的基类
 */
public abstract class BaseFragment extends Fragment {
	
	/**
	 * Set in onAttach; it is null if the host activity has no support action bar.
	 */
	protected ActionBar mActionBar;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast requires the host to be an AppCompatActivity; any other activity makes onAttach
		// throw ClassCastException.
		AppCompatActivity actionBarActivity = (AppCompatActivity) getActivity();
		mActionBar = actionBarActivity.getSupportActionBar();
		if (activity instanceof NewMainActivity) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * 更改应用图标之后，点击图标所进行的操作
	 */
	public void onActionBarClick() {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
