/*
 * Lets the user pick a birth year on a scrolling wheel and then either returns it or moves on to
 * the next screen. The label tv_year always holds the chosen year as text: getDataPick presets it
 * and the scroll listener rewrites it whenever scrolling stops. On the next button, the presence
 * of the "gr" extra decides the path: either post a GerenYeayEvent and close, or start
 * CitySelectActivity, forwarding the incoming extras plus the year.
 */
package com.norvania.ybtappcal.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.Event.GerenYeayEvent;
import com.norvania.ybtappcal.commons.Constants;
import com.norvania.ybtappcal.utils.AppManager;
import com.norvania.ybtappcal.utils.AppToast;
import com.norvania.ybtappcal.utils.ScreenSizeUtil;
import com.norvania.ybtappcal.utils.TextUtil;
import com.norvania.ybtappcal.widget.wheelview.OnWheelScrollListener;
import com.norvania.ybtappcal.widget.wheelview.WheelView;
import com.norvania.ybtappcal.widget.wheelview.adapters.NumericWheelAdapter;

import de.greenrobot.event.EventBus;

import java.util.Calendar;

public class DateSelectActivity extends Activity {
    private TextView tv_year;
    private WheelView year;
    /**
     * Starting wheel year. getDataPick subtracts 1910 from it, so 2000 selects index 90, which the
     * adapter shows as 1900 + 90 = 1990, matching the preset label text.
     */
    private int mYear = 2000;
    private ImageView back;
    private TextView tv_title;
    private TextView tv_next;
    private LinearLayout lin_top;
    private String gr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wheel_date_picker);
        // Only null or non-null matters here. Any value switches the button to "finish" mode,
        // which reports the year by event instead of opening the next screen.
        gr = getIntent().getStringExtra("gr");
        AppManager.getAppManager().addActivity(this);
        tv_year = (TextView) findViewById(R.id.tv_year);

        lin_top = (LinearLayout) findViewById(R.id.titlebar_ll);
        // Fixes the title bar height in pixels from the dip constant, so it is the same on screens
        // of any density.
        android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.MATCH_PARENT, ScreenSizeUtil.dip2px(this, Constants.TitleBarHeight));
        lin_top.setLayoutParams(layoutParams);

        tv_title = (TextView) findViewById(R.id.title_tv);
        tv_next = (TextView) findViewById(R.id.over);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_title.setText("出生年份");
        tv_next.setText("下一步");
        tv_next.setTextSize(18);
        if(gr !=null) {
            tv_next.setText("完成");
        }
        // Must run before the click listener can read tv_year, because this call sets both the
        // wheel and the label's initial text.
        getDataPick();
        final String sex = getIntent().getStringExtra("SEX");
        tv_next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(gr !=null){
                    EventBus.getDefault().post(new GerenYeayEvent(tv_year.getText().toString().trim()));
                    finish();
                }else{
                    // The label is preset to "1990", so this check only fails if the text was
                    // cleared elsewhere.
                    if(TextUtil.isNull(tv_year.getText().toString().trim())){
                        AppToast.showShortText(getApplicationContext(),"请选择出生年份");
                    }else{
                        Intent intent = new Intent(DateSelectActivity.this,CitySelectActivity.class);
                        intent.putExtra("SEX",sex);
                        intent.putExtra("YEAR",tv_year.getText().toString().trim());
                        // These extras are passed through unchanged and are null when the caller
                        // did not supply them.
                        intent.putExtra("phonenum",getIntent().getStringExtra("phonenum"));
                        intent.putExtra("password",getIntent().getStringExtra("password"));
                        intent.putExtra("nickName",getIntent().getStringExtra("nickName"));
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    }

                }

            }
        });


    }

    private void getDataPick() {
        Calendar c = Calendar.getInstance();
        int norYear = c.get(Calendar.YEAR);
        int curYear = mYear;
        // The label is preset here because the scroll listener only writes it after a scroll
        // finishes, so an untouched wheel would otherwise leave it blank.
        tv_year.setText("1990");
        year = (WheelView) findViewById(R.id.year);
        year.setVisibleItems(7);
        // Covers 1900 through the current calendar year inclusive, so item index i stands for year
        // 1900 + i.
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(this, 1900, norYear);
        year.setViewAdapter(numericWheelAdapter);
        // Cyclic, so scrolling past the current year wraps back to 1900.
        year.setCyclic(true);

        year.addScrollingListener(scrollListener);
        year.setCurrentItem(curYear - 1910);
    }

    OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Converts the index back to a year with the same 1900 base as the adapter; index 90
            // gives 1990.
            int n_year = year.getCurrentItem() + 1900;//年
            tv_year.setText(n_year + "");
        }
    };


    /**
     * Every close path goes through here, including the back arrow and the event post, so they all
     * share this exit animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_none, R.anim.trans_center_2_right);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.date_select, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
