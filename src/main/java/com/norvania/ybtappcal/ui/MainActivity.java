/*
 * Main tabbed screen: a toolbar with a back arrow, an optionally translucent, tinted status bar,
 * and a five-button RadioGroup bound to page fragments through FragmentTabAdapter. When a tab
 * changes, the adapter's callback greys all buttons, highlights the chosen one, and slides a
 * tab-wide indicator line under it. The slide starts from startX, which remembers where the
 * previous slide ended.
 */
package com.norvania.ybtappcal.ui;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.fragment.HomeFragment;
import com.norvania.ybtappcal.utils.ScreenSizeUtil;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;
import java.util.List;


public class MainActivity extends ActionBarActivity {

    private RadioGroup rgs;
    private RadioButton radioButton1, radioButton2, radioButton3, radioButton4, radioButton5;

    /**
     * Pages passed to FragmentTabAdapter, in tab order; only HomeFragment is added here.
     */
    public List<Fragment> fragments = new ArrayList<>();
    private Toolbar mToolbar;
    private ImageView img_line;
    /**
     * Width of one tab in pixels, also the indicator's width and its step per tab.
     */
    private int mTabSpecWidth;
    private int position;
    /**
     * startX holds the indicator's current offset, and endX the target offset of the slide in
     * progress.
     */
    private int startX = 0;
    private int endX = 0;
    private TextView tv_title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mToolbar.setNavigationIcon(R.drawable.back1);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final TextView mTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        // Translucent bars and tinting apply only from API 19 (KITKAT) up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus();
        }
        mTitle.setText("门诊开药");
        fragments.add(new HomeFragment());
        rgs = (RadioGroup) findViewById(R.id.tabs_rg);
        findView();
        // The screen width is split into five equal tabs; for example, 1080 px gives 216 px per
        // tab.
        mTabSpecWidth = ScreenSizeUtil.getScreenWidth(this) / 5;
        img_line = (ImageView) findViewById(R.id.img_line);
        img_line.setScaleType(ImageView.ScaleType.FIT_XY);
        // The indicator is one tab wide and 4 px tall, with 1 px of bottom padding.
        img_line.setLayoutParams(new LinearLayout.LayoutParams(mTabSpecWidth, 4));
        img_line.setPadding(0, 0, 0, 1);
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(this, fragments, R.id.tab_content, rgs);
        fragmentTabAdapter.setOnRgsExtraCheckedChangedListener(new FragmentTabAdapter.OnRgsExtraCheckedChangedListener() {
            @Override
            public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {
                // Only index 0 changes the toolbar title. Every branch also records the new
                // position used for the slide below.
                resetTextColor();
                switch (index) {
                    case 0:
                        mTitle.setText("门诊医保");
                        position = 0;
                        radioButton1.setTextColor(getResources().getColor(R.color.textColor));
                        break;
                    case 1:
                        position = 1;
                        radioButton2.setTextColor(getResources().getColor(R.color.textColor));
                        break;
                    case 2:
                        position = 2;
                        radioButton3.setTextColor(getResources().getColor(R.color.textColor));
                        break;
                    case 3:
                        position = 3;
                        radioButton4.setTextColor(getResources().getColor(R.color.textColor));
                        break;
                    case 4:
                        position = 4;
                        radioButton5.setTextColor(getResources().getColor(R.color.textColor));
                        break;
                }
                // Example: with 216 px tabs, moving from tab 1 to tab 3 slides from 216 to 648.
                endX = mTabSpecWidth * position;
                TranslateAnimation mTranslateAnimation = new TranslateAnimation(startX, endX, 0, 0);
                mTranslateAnimation.setDuration(200);
                // A TranslateAnimation moves only the drawing, not the view's layout position, so
                // fill-after is what keeps the line under the chosen tab once the animation ends.
                mTranslateAnimation.setFillEnabled(true);
                mTranslateAnimation.setFillAfter(true);
                img_line.startAnimation(mTranslateAnimation);
                // The next slide must start here, or the line would jump back before moving.
                startX = endX;
            }
        });

    }

    private void findView() {
        radioButton1 = (RadioButton) findViewById(R.id.tab_rb_a);
        radioButton2 = (RadioButton) findViewById(R.id.tab_rb_b);
        radioButton3 = (RadioButton) findViewById(R.id.tab_rb_c);
        radioButton4 = (RadioButton) findViewById(R.id.tab_rb_d);
        radioButton5 = (RadioButton) findViewById(R.id.tab_rb_e);
    }

    /**
     * Greys all five buttons so that only the one recoloured afterwards looks selected.
     */
    private void resetTextColor() {
        radioButton1.setTextColor(getResources().getColor(R.color.gray));
        radioButton2.setTextColor(getResources().getColor(R.color.gray));
        radioButton3.setTextColor(getResources().getColor(R.color.gray));
        radioButton4.setTextColor(getResources().getColor(R.color.gray));
        radioButton5.setTextColor(getResources().getColor(R.color.gray));

    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus() {
        Window win = getWindow();
        win.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        win.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.main_color);
        SystemBarTintManager.SystemBarConfig config = tintManager.getConfig();
        // Because the window now draws under the translucent status bar, the toolbar is padded by
        // the bar's top inset (excluding action bar height) and by the bottom inset, which keeps
        // its contents clear of the bars.
        mToolbar.setPadding(0, config.getPixelInsetTop(false), 0, config.getPixelInsetBottom());
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_none, R.anim.trans_center_2_right);
    }

}
