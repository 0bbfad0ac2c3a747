/*
 * Starts the launcher screen and switches its TabHost to the xinwen tab. Then it waits for the
 * server's articles to fill the pull-to-refresh list, clicks the first article row and checks the
 * title the article screen shows.
 */
package com.norvania.ybtappcal.fragment;

import static com.norvania.ybtappcal.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TabHost;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norvania.ybtappcal.Backend;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.top.RecommendActivity;
import com.norvania.ybtappcal.ui.NewMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


/** The recommended articles (the launcher's 医保新闻 tab): the list from the server and a tap opening the article. */
@RunWith(RobolectricTestRunner.class)
public class RecommendedFragmentTest {

    @Before
    public void setUp() throws Exception {
        Backend.up();
    }

    @Test
    public void articlesAreListedAndOneOpens() throws Exception {
        NewMainActivity host = Robolectric.setupActivity(NewMainActivity.class);
        ((TabHost) host.findViewById(android.R.id.tabhost)).setCurrentTabByTag("xinwen");
        // Idling runs the work the tab switch posted, so the tab's list can be found by id.
        shadowOf(Looper.getMainLooper()).idle();
        PullToRefreshListView ptr = (PullToRefreshListView) host.findViewById(R.id.lv_fg_type);
        final ListView list = ptr.getRefreshableView();
        // Header and footer views count in the adapter, so a count above them means at least one
        // article row has arrived.
        await(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());

        // The first article sits right after the headers; with one header its position is 1. The
        // row view comes from the adapter, and the id passed is 0.
        int first = list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(first, null, list), first, 0);
        Intent article = shadowOf(host).getNextStartedActivity();
        assertEquals(RecommendActivity.class.getName(), article.getComponent().getClassName());
        RecommendActivity page = Robolectric.buildActivity(RecommendActivity.class, article).setup().get();
        assertEquals("门诊报销起付线怎么算", page.tv_title.getText().toString());
    }
}
