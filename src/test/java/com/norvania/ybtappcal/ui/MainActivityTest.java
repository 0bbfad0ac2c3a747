/*
 * Checks the radio-tab shell and two standalone screens under Robolectric: which fragment the
 * first tab holds, the toolbar title, the tab text colours, a hospital arriving over EventBus, a
 * demo table's add and delete buttons, and a bar chart drawn onto a bare Canvas. Each test builds
 * its screen with setupActivity after Backend.up() has run.
 */
package com.norvania.ybtappcal.ui;

import static com.norvania.ybtappcal.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.norvania.ybtappcal.Backend;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.fragment.HomeFragment;
import com.norvania.ybtappcal.greendao.HosSearch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.greenrobot.event.EventBus;

/** The radio-tab shell MainActivity and the two demo screens. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Backend.up();
    }

    @Test
    public void firstTabHoldsTheOutpatientHomeAndTabsMarkTheChosenOne() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The first tab's fragment is looked up by its container id, tab_content.
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.tab_content);
        assertTrue(home instanceof HomeFragment);
        TextView title = (TextView) main.findViewById(R.id.toolbar_title);
        // Before any tab is tapped the title reads 门诊开药; tapping tab a changes it to 门诊医保.
        assertEquals("门诊开药", title.getText().toString());
        RadioButton news = (RadioButton) main.findViewById(R.id.tab_rb_b);
        news.performClick();
        // The chosen tab's text takes textColor and the others turn gray, so the news tab changes
        // colour twice in this test.
        assertEquals(main.getResources().getColor(R.color.textColor), news.getCurrentTextColor());
        main.findViewById(R.id.tab_rb_a).performClick();
        assertEquals("门诊医保", title.getText().toString());
        assertEquals(main.getResources().getColor(R.color.gray), news.getCurrentTextColor());
        assertTrue(home.isVisible());
    }

    @Test
    public void aHospitalIsChosenBeforeSigningIn() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        TextView hospital = (TextView) main.findViewById(R.id.yiyuan_name);
        // The hospital arrives as a posted HosSearch event rather than through the search screen,
        // and the label is awaited rather than read once.
        EventBus.getDefault().post(new HosSearch(null, "H001", "北京协和医院", "东城区"));
        await(() -> "北京协和医院".equals(hospital.getText().toString()));
    }

    @Test
    public void demoTableAddsAndDeletesRowsUnderOneHeader() {
        Activity demo = Robolectric.setupActivity(AddDrugsActivity.class);
        LinearLayout head = (LinearLayout) demo.findViewById(R.id.linearlayout_head);
        LinearLayout rows = (LinearLayout) demo.findViewById(R.id.content);
        // The header stays at five cells while the body goes from one row to two and back to one.
        assertEquals(5, head.getChildCount());
        assertEquals(1, rows.getChildCount());
        demo.findViewById(R.id.add_drug).performClick();
        assertEquals(5, head.getChildCount());
        assertEquals(2, rows.getChildCount());
        // The del button inside a row removes that row from content.
        rows.getChildAt(0).findViewById(R.id.del).performClick();
        assertEquals(1, rows.getChildCount());
    }

    @Test
    public void barChartScreenShowsItsChart() {
        Activity chart = Robolectric.setupActivity(YizhenmenbaoActivity.class);
        // A bare Canvas records what is drawn on it in its shadow: the chart with no data draws
        // two lines, and its first text is 暂无数据.
        Canvas canvas = new Canvas();
        chart.findViewById(R.id.barchaview).draw(canvas);
        assertEquals(2, shadowOf(canvas).getLinePaintHistoryCount());
        assertEquals("暂无数据", shadowOf(canvas).getDrawnTextEvent(0).text);
    }
}
