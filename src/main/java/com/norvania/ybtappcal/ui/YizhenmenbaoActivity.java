/*
 * Shows a chart screen: onCreate inflates the layout, finds the BarChart01View, and calls setDATA
 * on it.
 */
package com.norvania.ybtappcal.ui;

import android.os.Bundle;

import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.view.BarChart01View;
import com.norvania.ybtappcal.view.VelocimeterView;

public class YizhenmenbaoActivity extends Base2Activity {

    private BarChart01View barView;
    /**
     * 仪表视图
     */
    private VelocimeterView velocimeterView;
    private VelocimeterView velocimeterView2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yizhenmenbao);
        //柱状图
        barView = (BarChart01View) findViewById(R.id.barchaview);
        barView.setDATA();
    }


    private final String IMAGE_TYPE = "image/*";
    private final int IMAGE_CODE = 0;
}
