/*
 * Drives the message centre, buy-again, shopping cart, promotion and order-picture screens in
 * Robolectric. Each test starts screens through `start`, uses `await` to wait for data from the
 * backend to reach the views, and follows navigation by taking the intent a click recorded and
 * starting its target. Some tests call a screen's `done` with a hand-made JSON reply to fix exact
 * values. The older message centre tests give each test its own phone number, so deletions made in
 * one test never change the list another test sees.
 */
package com.norvania.ybtappcal.activity;

import static com.norvania.ybtappcal.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.norvania.ybtappcal.Backend;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.mine.MessageListActivity;
import com.norvania.ybtappcal.activity.mine.MessagePopActivity;
import com.norvania.ybtappcal.activity.mine.SysMessageActivity;
import com.norvania.ybtappcal.activity.payment.order.BuyAgainActivity;
import com.norvania.ybtappcal.activity.payment.order.OrderImageActivity;
import com.norvania.ybtappcal.activity.payment.order.OrderbyActivity;
import com.norvania.ybtappcal.activity.payment.order.PromotionActivity;
import com.norvania.ybtappcal.bean.MessageBean;
import com.norvania.ybtappcal.util.SharePreferenceUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

/** Message centre, buy again with the cart, next promotion and the order pictures, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class MessageOrderScreensTest {

    @Before
    public void setUp() throws Exception {
        Backend.up();
        // Stores uid "1" in preferences before any screen is built, so every screen in this class
        // starts with the same user.
        SharePreferenceUtil.put(RuntimeEnvironment.getApplication(), "uid", "1");
    }

    /**
     * setClass retargets the given intent to cls, so both a blank Intent and one recorded from a
     * click can be passed in; the passed intent itself is changed.
     */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /**
     * isShown is true only when the view and all of its ancestors are visible, so a view inside a
     * hidden page counts as not shown.
     */
    static boolean shown(Activity a, int id) {
        return a.findViewById(id).isShown();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void categoriesListAndOneOpensItsMessages() throws Exception {
        MessageListActivity list = start(MessageListActivity.class, new Intent());
        final RecyclerView categories = (RecyclerView) list.findViewById(R.id.recycler_view);
        // The adapter count alone is not enough: getChildAt below needs the four rows to be laid
        // out as child views too.
        await(() -> categories.getAdapter().getItemCount() == 4 && categories.getChildCount() == 4);
        assertEquals("系统消息", ((TextView) categories.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        categories.getChildAt(0).performClick();
        // getNextStartedActivity removes the recorded intent, so each click is read once and no
        // later check sees the same intent again.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(SysMessageActivity.class.getName(), next.getComponent().getClassName());
        // The default 0 would come back if the extra were missing, so reading 1 shows the first
        // category passed its number.
        assertEquals(1, next.getIntExtra("msg_category", 0));

        // Starting the activity from the recorded intent passes it exactly the extras the click
        // produced.
        SysMessageActivity messages = start(SysMessageActivity.class, next);
        final ListView rows = (ListView) messages.findViewById(R.id.listview);
        await(() -> rows.getAdapter().getCount() > 0);
        // With a null convertView the adapter inflates a fresh row, so the check does not depend
        // on how the ListView laid out its children.
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("欢迎使用医保计算器", ((TextView) row.findViewById(R.id.item_message_system_title)).getText().toString());
        row.performClick();
        Intent pop = shadowOf(messages).getNextStartedActivity();
        MessagePopActivity popup = start(MessagePopActivity.class, pop);
        assertEquals("扫码即可查询药品报销比例。", ((TextView) popup.findViewById(R.id.tv_info)).getText().toString());
    }

    @Test
    public void aMessageWithoutAPictureIsListed() throws Exception {
        SysMessageActivity messages = start(SysMessageActivity.class, new Intent().putExtra("msg_category", 1));
        final ListView rows = (ListView) messages.findViewById(R.id.listview);
        // Category 1 is opened directly here and must list exactly two messages; the title check
        // reads the second row.
        await(() -> rows.getAdapter().getCount() == 2);
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("服务调整", ((TextView) row.findViewById(R.id.item_message_system_title)).getText().toString());
    }

    @Test
    public void buyAgainAddsTheGoodsAndOpensTheCartWithEachIdOnce() throws Exception {
        // msg_params holds the goods ids as one comma-separated string, which the screen turns
        // into the two rows awaited below.
        BuyAgainActivity buy = start(BuyAgainActivity.class, new Intent().putExtra("msg_params", "G01,G02").putExtra("MID", "M3"));
        final RecyclerView goods = (RecyclerView) buy.findViewById(R.id.recycler_view);
        await(() -> goods.getAdapter().getItemCount() == 2 && shown(buy, R.id.lin_buy));
        // Drains anything still posted on the main thread so the buy click runs against a settled
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        buy.findViewById(R.id.lin_buy).performClick();
        // A one-element array lets the lambda store the intent, since a lambda may only capture
        // effectively final locals; the assignment keeps the intent once it is non-null, because
        // reading it again would find the queue empty.
        final Intent[] cart = new Intent[1];
        await(() -> (cart[0] = shadowOf(buy).getNextStartedActivity()) != null);
        assertEquals(ShoppingCartActivity.class.getName(), cart[0].getComponent().getClassName());
        ArrayList<String> ids = cart[0].getStringArrayListExtra("cart_ids");
        // Comparing to the exact list checks both the order and that no id appears twice.
        assertEquals(Arrays.asList("G01", "G02"), ids);

        ShoppingCartActivity shoppingCart = start(ShoppingCartActivity.class, cart[0]);
        ExpandableListView lv = (ExpandableListView) shoppingCart.findViewById(R.id.expandable_lv);
        assertEquals(2, lv.getExpandableListAdapter().getChildrenCount(0));
        // The three clicks run in this order, with the looper drained after each so every step's
        // posted work ends before the next; at the end the cart must show its empty page.
        for (int id : new int[]{R.id.iv_selected, R.id.tv_right, R.id.tv_submit}) {
            shoppingCart.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(shown(shoppingCart, R.id.page_empty));
    }

    @Test
    public void theMedicineReminderOpensTheGoodsItNamesAndIsRead() throws Exception {
        // The controller is kept so the centre can be paused and resumed later in this test.
        ActivityController<MessageListActivity> centre = Robolectric.buildActivity(MessageListActivity.class).setup();
        final RecyclerView categories = (RecyclerView) centre.get().findViewById(R.id.recycler_view);
        // Waits until category 1 shows its tv_round indicator, so the later check that it is
        // hidden shows a change.
        await(() -> categories.getChildCount() == 4 && categories.getChildAt(1).findViewById(R.id.tv_round).isShown());
        SysMessageActivity messages = start(SysMessageActivity.class, new Intent().putExtra("msg_category", 2));
        final ListView rows = (ListView) messages.findViewById(R.id.listview);
        await(() -> rows.getAdapter().getCount() > 0);
        rows.getAdapter().getView(0, null, rows).performClick();
        // The click on the reminder records the intent that opens the purchase page, which is
        // started from that intent.
        OrderbyActivity order = start(OrderbyActivity.class, shadowOf(messages).getNextStartedActivity());
        await(() -> "阿托伐他汀钙片".equals(text(order, R.id.tv_goods_name)));
        // The condition pauses and resumes the centre on every poll until the indicator on
        // category 1 hides; the isFinishing check makes sure the resume did not close the screen.
        await(() -> !centre.pause().resume().get().isFinishing()
                && categories.getChildCount() == 4 && !categories.getChildAt(1).findViewById(R.id.tv_round).isShown());
    }

    @Test
    public void thePurchasePageShowsTheGoodsItIsOpenedFor() throws Exception {
        // Only DKID is given, so name, spec and price must all come from what the screen loads for
        // G04.
        OrderbyActivity order = start(OrderbyActivity.class, new Intent().putExtra("DKID", "G04"));
        await(() -> "复方丹参滴丸".equals(text(order, R.id.tv_goods_name)));
        assertEquals("复方丹参滴丸 27mg*180丸", text(order, R.id.tv_goods_spec));
        assertEquals("¥24.10", text(order, R.id.tv_price));
    }

    @Test
    public void tickedGoodsAreSummedInTheCart() throws Exception {
        ShoppingCartActivity cart = start(ShoppingCartActivity.class, new Intent()
                .putStringArrayListExtra("cart_ids", new ArrayList<>(Arrays.asList("G01", "G02"))));
        ((ExpandableListView) cart.findViewById(R.id.expandable_lv)).performItemClick(null, 2, 0);
        // With one row ticked, the total, the cashback and the count on the submit button must all
        // reflect that row alone.
        await(() -> "合计：¥16.50".equals(text(cart, R.id.tv_total_money)));
        assertEquals("返现：¥1.00", text(cart, R.id.tv_fanxian));
        assertEquals("结算(1)", text(cart, R.id.tv_submit));
        ExpandableListView lv = (ExpandableListView) cart.findViewById(R.id.expandable_lv);
        assertEquals("盐酸二甲双胍片", ((TextView) lv.getChildAt(2)).getText().toString());
        View edit = cart.findViewById(R.id.tv_right), back = cart.findViewById(R.id.ib_left);
        // The edit button must start at or right of the back button's right edge, so the two never
        // overlap.
        assertTrue(edit.getLeft() >= back.getRight());
    }

    @Test
    public void aCashbackWithThreeDecimalsIsRoundedInTheCart() throws Exception {
        ShoppingCartActivity cart = start(ShoppingCartActivity.class, new Intent()
                .putStringArrayListExtra("cart_ids", new ArrayList<>(Arrays.asList("G04"))));
        // Calls the reply handler directly with request code 105 and a hand-made list, replacing
        // the loaded price and cashback for G04.
        cart.done("", 105, new JSONObject("{\"status\":0,\"data\":{\"list\":[{\"DKID\":\"G04\",\"DeKaiPrice\":\"24.10\",\"ReturnMoney\":\"1.205\"}]}}"));
        ((ExpandableListView) cart.findViewById(R.id.expandable_lv)).performItemClick(null, 1, 0);
        // The cashback 1.205 has three decimals and shows as 1.21, so a trailing 5 in the third
        // decimal rounds upward.
        assertEquals("返现：¥1.21", text(cart, R.id.tv_fanxian));
    }

    @Test
    public void anEndedPromotionShowsItsShadow() throws Exception {
        PromotionActivity promotion = start(PromotionActivity.class, new Intent().putExtra("msg_params", "G03,G04"));
        final RecyclerView goods = (RecyclerView) promotion.findViewById(R.id.recycler_view);
        // Before the hand-made reply, the date is shown but the shadow stays gone.
        await(() -> goods.getAdapter().getItemCount() == 2 && shown(promotion, R.id.tv_date));
        assertEquals(View.GONE, promotion.findViewById(R.id.tv_shadow).getVisibility());

        // The reply's end time lies in the past, and after it the shadow view is shown.
        promotion.done("", 105, new JSONObject("{\"status\":0,\"data\":{\"color\":\"FF0000,5\",\"bgcolor\":\"FFFFFF,80\","
                + "\"stime\":\"2017-05-01 00:00:00\",\"etime\":\"2017-05-31 23:59:59\",\"banner\":\"\",\"list\":[]}}"));
        assertTrue(shown(promotion, R.id.tv_shadow));
        // Both dates are shown as year, month and day and joined by a hyphen; the times of day are
        // dropped.
        assertEquals("2017年05月01日-2017年05月31日", ((TextView) promotion.findViewById(R.id.tv_date)).getText().toString());
        // "FF0000,5" becomes 0x05FF0000: FF0000 gives the RGB part and 5 fills the top alpha byte.
        assertEquals(0x05FF0000, ((TextView) promotion.findViewById(R.id.tv_date)).getCurrentTextColor());
    }

    @Test
    public void orderPicturesAreShownInTheBanner() {
        OrderImageActivity images = start(OrderImageActivity.class, new Intent().putStringArrayListExtra("order_banner",
                new ArrayList<>(Arrays.asList("http://api.example/img/g1.png", "http://api.example/img/g2.png"))));
        // The banner's first child is its ViewPager, whose page count must equal the two URLs
        // passed in.
        ViewPager pager = (ViewPager) ((android.view.ViewGroup) images.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void aFailedRequestShowsTheErrorPageAndRetryReloads() throws Exception {
        // The current network is saved first so it can be restored before the retry.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the screen shows its error page right after start.
        shadowOf(cm).setActiveNetworkInfo(null);
        MessageListActivity list = start(MessageListActivity.class, new Intent());
        assertTrue(shown(list, R.id.page_error));

        shadowOf(cm).setActiveNetworkInfo(online);
        // Retry runs only once the network is back, so the reload can reach the server.
        list.findViewById(R.id.page_retry).performClick();
        final RecyclerView categories = (RecyclerView) list.findViewById(R.id.recycler_view);
        await(() -> categories.getAdapter().getItemCount() == 4 && shown(list, R.id.recycler_view));
    }

    /** The older message centre (activity.my) for a phone of its own, as the server keeps deletions per phone. */
    static ActivityController<com.norvania.ybtappcal.activity.my.MessageListActivity> oldCentre(String phone) {
        // The phone is stored before the build, so the screen already has it when it loads.
        SharePreferenceUtil.put(RuntimeEnvironment.getApplication(), "phone", phone);
        return Robolectric.buildActivity(com.norvania.ybtappcal.activity.my.MessageListActivity.class).setup();
    }

    /**
     * Joins the id of each adapter item with single spaces; trim drops the leading space, so an
     * empty list gives "".
     */
    static String ids(Activity a) {
        ListView rows = (ListView) a.findViewById(R.id.smlv_message);
        String ids = "";
        for (int i = 0; i < rows.getAdapter().getCount(); i++) ids += " " + ((MessageBean) rows.getAdapter().getItem(i)).getId();
        return ids.trim();
    }

    /** Pulls the list up for its next page, as the view does on release: refreshing, then the screen's listener. */
    @SuppressWarnings("unchecked")
    static void pullUp(Activity a) throws Exception {
        final PullToRefreshScrollView ptr = (PullToRefreshScrollView) a.findViewById(R.id.ptrsv_message);
        // Checks that pulling up is enabled at all; otherwise the next call would test a gesture
        // the screen does not allow.
        assertTrue(ptr.getMode().showFooterLoadingLayout());
        // The library keeps the listener in a private field with no getter, so reflection reads it
        // from PullToRefreshBase.
        Field listener = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        listener.setAccessible(true);
        // Puts the view into its refreshing state without a scroll, as a release would, before the
        // listener is called.
        ptr.setRefreshing(false);
        ((PullToRefreshBase.OnRefreshListener2<ScrollView>) listener.get(ptr)).onPullUpToRefresh(ptr);
        // Waits for the screen to end the refresh, which happens once its page request has been
        // handled.
        await(() -> !ptr.isRefreshing());
    }

    static void swipeDeleteFirst(Activity a) {
        // The row comes from getView, and its second child is clicked; the tests expect that click
        // to delete the first message.
        ListView rows = (ListView) a.findViewById(R.id.smlv_message);
        ((ViewGroup) rows.getAdapter().getView(0, null, rows)).getChildAt(1).performClick();
    }

    @Test
    public void aMessageDeletedAfterPagingLeavesTheList() throws Exception {
        Activity centre = oldCentre("13900000011").get();
        // Paging after a full first page must not change the list: deleting the first message then
        // leaves exactly M2 to M5.
        await(() -> ids(centre).equals("M1 M2 M3 M4 M5"));
        pullUp(centre);
        swipeDeleteFirst(centre);
        await(() -> ids(centre).equals("M2 M3 M4 M5"));
    }

    @Test
    public void returningAfterPagingShowsTheListAfresh() throws Exception {
        ActivityController<com.norvania.ybtappcal.activity.my.MessageListActivity> centre = oldCentre("13900000014");
        await(() -> ids(centre.get()).equals("M1 M2 M3 M4 M5"));
        pullUp(centre.get());
        // A second centre for the same phone deletes M1, while the first centre still shows the
        // list it had before.
        Activity other = oldCentre("13900000014").get();
        await(() -> ids(other).equals("M1 M2 M3 M4 M5"));
        swipeDeleteFirst(other);
        await(() -> ids(other).equals("M2 M3 M4 M5"));
        // Pausing and resuming the first centre must reload its list, so it drops M1 instead of
        // keeping its old rows.
        centre.pause().resume();
        await(() -> ids(centre.get()).equals("M2 M3 M4 M5"));
    }

    @Test
    public void clearingAfterPagingDeletesEveryListedMessageAndSaysSoOnTheReply() throws Exception {
        Activity centre = oldCentre("13900000018").get();
        await(() -> ids(centre).equals("M1 M2 M3 M4 M5"));
        pullUp(centre);
        // Resets the recorded toasts so the counts below see only this clear.
        ShadowToast.reset();
        centre.findViewById(R.id.ib_right).performClick();
        // No toast shows right after the click; the success text appears only after the list has
        // emptied.
        assertEquals(0, ShadowToast.shownToastCount());
        await(() -> ids(centre).isEmpty());
        assertTrue(ShadowToast.showedToast("删除成功"));
    }

    @Test
    public void tappingAMessageOpensItsPageOverTheList() {
        Activity centre = oldCentre("13900000021").get();
        await(() -> ids(centre).equals("M1 M2 M3 M4 M5"));
        ListView rows = (ListView) centre.findViewById(R.id.smlv_message);
        // The click is passed the real row view at position 0, as a tap would give it.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent page = shadowOf(centre).getNextStartedActivity();
        assertEquals(com.norvania.ybtappcal.ui.WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://api.example/view/msg1.html", page.getStringExtra("url"));
        // The list must still be shown after the page opens over it.
        assertTrue(shown(centre, R.id.smlv_message));
    }
}
