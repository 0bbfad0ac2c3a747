/*
 * Shows a three-tab personal center where text buttons switch fragments in R.id.message_content.
 * setTabSelection resets the button colors, hides each existing fragment, then shows or first adds
 * the selected one, all in a single transaction. onCreate selects tab 0 and wires each button to
 * its index. Fragments are kept in fields and tagged, so after recreation they are found again
 * instead of added twice.
 */
package com.norvania.ybtappcal.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.fragment.CanbaoXinxiFragment;
import com.norvania.ybtappcal.fragment.DanganFragment;
import com.norvania.ybtappcal.fragment.PersonlMessFragment;

public class PersonalCenterActivity extends Base2Activity {
	private TextView tv_canbao, tv_dangan, tv_personlMes;
	private FragmentManager fragmentManager;
	private CanbaoXinxiFragment caobanFragment;
	private DanganFragment danganFragment;
	private PersonlMessFragment personlMessFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personl_message);
		fragmentManager = getSupportFragmentManager();
		// After recreation the framework has already restored the tagged fragments; without this
		// lookup the fields stay null and setTabSelection would add new copies over them.
		if (savedInstanceState != null) {
			caobanFragment = (CanbaoXinxiFragment) fragmentManager.findFragmentByTag("canbao");
			danganFragment = (DanganFragment) fragmentManager.findFragmentByTag("dangan");
			personlMessFragment = (PersonlMessFragment) fragmentManager.findFragmentByTag("personlMess");
		}
		tv_canbao = (TextView) findViewById(R.id.button_one);
		tv_dangan = (TextView) findViewById(R.id.button_two);
		tv_personlMes = (TextView) findViewById(R.id.button_three);

		setTabSelection(0);

		tv_canbao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setTabSelection(0);
			}
		});
		tv_dangan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setTabSelection(1);
			}
		});
		tv_personlMes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setTabSelection(2);
			}
		});

	}

	/**
	 * index 0 to 2 selects a tab. Any other value leaves every fragment hidden and every button in
	 * the reset color.
	 */
	private void setTabSelection(int index) {
		resetColor();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);
		switch (index) {

		case 0:

			tv_canbao.setTextColor(Color.parseColor("#56AC4F"));

			// Created and added only on first selection; later selections just show the kept
			// instance.
			if (caobanFragment == null) {

				caobanFragment = new CanbaoXinxiFragment();
				transaction.add(R.id.message_content, caobanFragment, "canbao");

			} else {

				transaction.show(caobanFragment);

			}
			break;

		case 1:

			tv_dangan.setTextColor(Color.parseColor("#56AC4F"));

			if (danganFragment == null) {

				danganFragment = new DanganFragment();
				transaction.add(R.id.message_content, danganFragment, "dangan");

			} else {
				transaction.show(danganFragment);

			}
			break;
		case 2:
			tv_personlMes.setTextColor(Color.parseColor("#56AC4F"));

			if (personlMessFragment == null) {

				personlMessFragment = new PersonlMessFragment();
				transaction.add(R.id.message_content, personlMessFragment, "personlMess");

			} else {

				transaction.show(personlMessFragment);

			}
			break;

		default:
			break;
		}
		transaction.commit();

	}

	/**
	 * Only fragments already created are hidden, so untouched tabs cost nothing.
	 */
	private void hideFragments(FragmentTransaction transaction) {
		if (caobanFragment != null) {
			transaction.hide(caobanFragment);

		}
		if (danganFragment != null) {
			transaction.hide(danganFragment);

		}
		if (personlMessFragment != null) {
			transaction.hide(personlMessFragment);

		}
	}

	/**
	 * Gives all three buttons the inactive color before setTabSelection highlights one.
	 */
	private void resetColor() {
		tv_canbao.setTextColor(Color.parseColor("#AAAAAA"));
		tv_dangan.setTextColor(Color.parseColor("#AAAAAA"));
		tv_personlMes.setTextColor(Color.parseColor("#AAAAAA"));
	}
}
