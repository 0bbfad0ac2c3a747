/*
 * Hosts two switchable list tabs for one drug, hospitals (0) and communities (1), built as
 * fragments from the DrugHostopID, Key and SQPrice intent extras. Tab taps call setTabSelection,
 * which detaches both fragments and then adds or re-attaches the chosen one. Name lists reach this
 * activity through EventBus: onEvent stores each list by its event type, and the "next" button
 * later forwards the list for the current tab to SearchActivitySearchActivity. Registration
 * happens in onCreate and is undone in onDestroy.
 */
package com.norvania.ybtappcal.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.DrugInHosShequ;
import com.norvania.ybtappcal.bean.Event.DrugInHoShequEvent;
import com.norvania.ybtappcal.commons.Constants;
import com.norvania.ybtappcal.fragment.DrugInHosListFragment;
import com.norvania.ybtappcal.fragment.DrugInShequListFragment;
import com.norvania.ybtappcal.utils.AppDialog;
import com.norvania.ybtappcal.utils.ScreenSizeUtil;
import com.norvania.ybtappcal.view.MyProgressDialog;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Hos_Shequ_ListTotalActivity extends AppCompatActivity {
    // 当前的列表界面，搜索界面选定医院后一并关闭
    public static Activity activity;

    /**
     * Both start as empty lists, so the next button's size checks work even before any event has
     * arrived; onEvent replaces these references rather than filling them.
     */
    private List<DrugInHosShequ> shequList, hosList;
    private FragmentManager fragmentManager;
    private DrugInHosListFragment hosFragment;
    private DrugInShequListFragment shquFragment;
    private LinearLayout lin_top;
    private View view;
    private ImageView back;
    private TextView tv_title, tv_title2, tv_next;
    /**
     * Stays -1 only until onCreate calls setTabSelection(0); after that it is 0 for the hospital
     * tab or 1 for the community tab, and the next button uses it to choose which list to send.
     */
    private int type = -1;
    /**
     * Copied from the launching intent and handed to the fragments; SQPrice may be null, which
     * changes how the community search behaves.
     */
    private String DrugHostopID, Key, SQPrice;
    private MyProgressDialog myProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hos_shequ_list_total);
        activity = this;
        // Must happen before any DrugInHoShequEvent is posted, or that list is missed and stays
        // empty.
        EventBus.getDefault().register(this);
        fragmentManager = getSupportFragmentManager();
        DrugHostopID = getIntent().getStringExtra("DrugHostopID");
        Key = getIntent().getStringExtra("Key");
        SQPrice = getIntent().getStringExtra("SQPrice");
        myProgressDialog = new MyProgressDialog(this, "加载中...");
        shequList = new ArrayList<>();
        hosList = new ArrayList<>();
        lin_top = (LinearLayout) findViewById(R.id.titlebar_ll);
        // The title bar height is set in code by converting Constants.TitleBarHeight from dp to
        // pixels for this screen.
        lin_top.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenSizeUtil.dip2px(this,
                        Constants.TitleBarHeight)));
        tv_title = (TextView) findViewById(R.id.title_tv);
        tv_title2 = (TextView) findViewById(R.id.title_tv2);
        tv_next = (TextView) findViewById(R.id.over);
        back = (ImageView) findViewById(R.id.back);
        view = findViewById(R.id.ver_view);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Hos_Shequ_ListTotalActivity.this.finish();
            }
        });
        tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabSelection(0);
            }
        });
        tv_title2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabSelection(1);
            }
        });
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Key is always "DrugInHos", whichever tab is current. When the chosen list is
                // empty, a dialog is shown and the method returns before startActivity.
                Intent intent = new Intent(Hos_Shequ_ListTotalActivity.this, SearchActivitySearchActivity.class);
                intent.putExtra("Key", "DrugInHos");
                if (type == 0) {
                    if (hosList.size() > 0) {
                        intent.putExtra("list", (Serializable) hosList);
                    } else {
                        AppDialog.showOKDialog(Hos_Shequ_ListTotalActivity.this, "该药品暂无对应的医院名称列表");
                        return;
                    }
                } else {
                    if (shequList.size() > 0) {
                        intent.putExtra("list", (Serializable) shequList);
                        // Only the community search receives SQPrice. Reached from a drug's details
                        // (SQPrice set), a tapped community shows the price instead of being picked.
                        intent.putExtra("SQPrice", SQPrice);
                        if (SQPrice != null) {
                            intent.putExtra("isMZ", "search");
                        }
                    } else {
                        AppDialog.showOKDialog(Hos_Shequ_ListTotalActivity.this, "该药品暂无对应的社区名称列表");
                        return;
                    }
                }
                Hos_Shequ_ListTotalActivity.this.startActivity(intent);
                Hos_Shequ_ListTotalActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });
        // Opening on the hospital tab creates the hospital fragment at once and sets type to 0.
        setTabSelection(0);
    }

    /**
     * Resets both tab colours, detaches any existing fragments, then highlights the chosen tab and
     * either adds its fragment on first use or re-attaches it, all in one committed transaction.
     * Example: choosing 0, then 1, then 0 adds the hospital fragment, adds the community fragment,
     * and then re-attaches the same hospital instance.
     */
    private void setTabSelection(int index) {
        resetColor();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                type = 0;
                tv_title.setTextColor(Color.parseColor("#FFFFFF"));
                if (hosFragment == null) {
                    hosFragment = hosFragment.newInstance(DrugHostopID, Key);
                    transaction.add(R.id.message_content, hosFragment);
                } else {
                    transaction.attach(hosFragment);
                }
                break;
            case 1:
                type = 1;
                tv_title2.setTextColor(Color.parseColor("#FFFFFF"));
                if (shquFragment == null) {
                    // Only the community fragment receives SQPrice.
                    shquFragment = shquFragment.newInstance(DrugHostopID, Key, SQPrice);
                    transaction.add(R.id.message_content, shquFragment);
                } else {
                    transaction.attach(shquFragment);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * Detach keeps each fragment in the manager but removes its view, so after the caller attaches
     * the chosen one, only that fragment is visible.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (hosFragment != null) {
            transaction.detach(hosFragment);
        }
        if (shquFragment != null) {
            transaction.detach(shquFragment);
        }
    }

    /**
     * Colour for an unselected tab; setTabSelection then turns the chosen tab white.
     */
    private void resetColor() {
        tv_title.setTextColor(Color.parseColor("#7FFF00"));
        tv_title2.setTextColor(Color.parseColor("#7FFF00"));
    }

    /**
     * EventBus calls this by its onEvent name on the posting thread. Type 0 replaces the hospital
     * list, type 1 replaces the community list, and any other type or a null event changes
     * nothing.
     */
    public void onEvent(DrugInHoShequEvent event) {
        if (event != null) {
            if (event.getType() == 0) {
                hosList = event.getList();
            }
            if (event.getType() == 1) {
                shequList = event.getList();
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_none, R.anim.trans_center_2_right);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the bus would keep a reference to the destroyed activity and go on
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
