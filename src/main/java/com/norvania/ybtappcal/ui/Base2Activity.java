/*
 * Base for screens with a title bar. Once the layout is set, it makes the toolbar the action bar,
 * hides the default title in favour of toolbar_title, and closes the screen when the back arrow is
 * tapped.
 */
package com.norvania.ybtappcal.ui;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.norvania.ybtappcal.R;

/**
 * 带标题栏的界面基类：布局里的toolbar作为ActionBar，标题写在toolbar_title，返回键关闭界面
 */
public class Base2Activity extends AppCompatActivity {
    protected Toolbar mToolbar;
    protected TextView mTitleTx;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        // A layout without R.id.toolbar leaves mToolbar and mTitleTx null, so subclasses that set
        // the title need a toolbar.
        if (mToolbar == null) {
            return;
        }
        setSupportActionBar(mToolbar);
        // The built-in title is turned off so only the text in toolbar_title shows.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mTitleTx = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        mToolbar.setNavigationIcon(R.drawable.back1);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
