/*
 * Drives search and scanning in Robolectric: the search screen with its suggestions and history,
 * the typed-barcode screen, the camera scanner, and the scan result with its price and distance
 * tabs. Tests start screens with intents like the app's own, wait with `await` for the backend's
 * answers, and follow each recorded intent into the next screen. `tabList` and `filled` find a
 * tab's fragment in the result screen's fragment manager and read its list. The job-type popup is
 * either answered in the test or turned off through a stored preference before the result screen
 * opens.
 */
package com.norvania.ybtappcal.activity;

import static com.norvania.ybtappcal.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;
import com.norvania.ybtappcal.Backend;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.top.DrugDetailActivity;
import com.norvania.ybtappcal.activity.top.ScanResultActivity;
import com.norvania.ybtappcal.activity.top.SelectPositionActivity;
import com.norvania.ybtappcal.bean.HistorySearch;
import com.norvania.ybtappcal.bean.HospitalBean;
import com.norvania.ybtappcal.fragment.ScanDistanceTabFragment;
import com.norvania.ybtappcal.fragment.ScanPriceTabFragment;
import com.norvania.ybtappcal.util.SharePreferenceUtil;
import com.norvania.zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


/** Search and scan: SearchActivity, the typed barcode, the scanner and the scan result with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class SearchScanTest {
    /**
     * The same code is typed, drawn into a camera frame and expected back as a result, so the
     * tests share one constant.
     */
    private static final String LIPITOR_CODE = "6901234500042"; // 立普妥 in the server's data file
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Backend.up();
    }

    private SearchActivity openSearch() throws Exception {
        // TopFragment's search box starts it with the top-search page type.
        Intent intent = new Intent(context, SearchActivity.class).putExtra("key.page.search", 100);
        final SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        final ListView history = search.findViewById(R.id.activity_drugs_history_listView);
        // The history list has no header until the hot words load, so a header count of one means
        // the search page has loaded its data.
        await(() -> history.getHeaderViewsCount() == 1); // the hot words have arrived
        return search;
    }

    @Test
    public void keywordShowsSuggestions() throws Exception {
        SearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.activity_drugs_search_write)).setText("阿莫");
        final ListView suggestions = search.findViewById(R.id.lv_search_druglist);
        await(() -> suggestions.getAdapter().getCount() == 3);
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        // While suggestions show, the history block is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_drugs_history).getVisibility());
    }

    @Test
    public void exactSearchWithOneHitOpensScanResultAndKeepsHistory() throws Exception {
        final SearchActivity search = openSearch();
        ((EditText) search.findViewById(R.id.activity_drugs_search_write)).setText("立普妥");
        search.findViewById(R.id.activity_drugs_search_text).performClick();
        // peek leaves the intent queued, so it can be read once below.
        await(() -> shadowOf(search).peekNextStartedActivity() != null);
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(LIPITOR_CODE, started.getStringExtra("code"));

        // A fresh search screen must read the term from stored history; the first item after the
        // header is the latest entry.
        Intent again = new Intent(context, SearchActivity.class).putExtra("key.page.search", 100);
        ListView history = Robolectric.buildActivity(SearchActivity.class, again).setup().get()
                .findViewById(R.id.activity_drugs_history_listView);
        assertEquals("立普妥", ((HistorySearch) history.getItemAtPosition(history.getHeaderViewsCount())).getContent());
    }

    @Test
    public void typedBarcodeOpensScanResultWithBothTabsFilled() throws Exception {
        Intent intent = new Intent(context, ScancodeHelpActivity.class).putExtra("type", "top");
        final ScancodeHelpActivity help = Robolectric.buildActivity(ScancodeHelpActivity.class, intent).setup().get();
        ((EditText) help.findViewById(R.id.popup_edit)).setText(LIPITOR_CODE);
        help.findViewById(R.id.tv_popup_edit_ok).performClick();
        await(() -> shadowOf(help).peekNextStartedActivity() != null);
        Intent started = shadowOf(help).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<ScanResultActivity> controller = Robolectric.buildActivity(ScanResultActivity.class, started).setup();
        final ScanResultActivity result = controller.get();
        final TextView price = result.findViewById(R.id.tv_scan_result_price);
        await(() -> price.length() > 0);
        controller.windowFocusChanged(true); // first focus opens the job-type popup; pick 退休人员 and confirm
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView jobs = popup.findViewById(R.id.pop_typejob_lv);
        // Position 1 in the list is chosen; the stored value TX00 checks what the confirm wrote to
        // preferences.
        jobs.performItemClick(null, 1, 1);
        popup.findViewById(R.id.pop_typejob_tv_determend).performClick();
        assertEquals("TX00", SharePreferenceUtil.get(context, "typejob", ""));
        // The result screen must hold exactly two fragments, and both tab lists must be filled,
        // before the header fields are read.
        await(() -> result.getSupportFragmentManager().getFragments().size() == 2
                && filled(result, ScanPriceTabFragment.class) && filled(result, ScanDistanceTabFragment.class));
        assertEquals("立普妥", ((TextView) result.findViewById(R.id.tv_scan_result_goodsname)).getText().toString());
        assertEquals("62.00", price.getText().toString());
        assertEquals("规格:20mg", ((TextView) result.findViewById(R.id.tv_scan_result_spec)).getText().toString());
        // The price tab's first row carries the same price as the header, 62.00.
        HospitalBean cheapest = (HospitalBean) tabList(result, ScanPriceTabFragment.class).getItemAtPosition(0);
        assertEquals("62.00", cheapest.getPrice());
    }

    @Test
    public void aSharedBarcodeListsItsProductsAndOpensTheChosenOne() throws Exception {
        Intent intent = new Intent(context, ScancodeHelpActivity.class).putExtra("type", "top");
        final ScancodeHelpActivity help = Robolectric.buildActivity(ScancodeHelpActivity.class, intent).setup().get();
        ((EditText) help.findViewById(R.id.popup_edit)).setText("6901234500011"); // 阿莫仙 and 阿莫西林胶囊 0.25g
        help.findViewById(R.id.tv_popup_edit_ok).performClick();
        await(() -> shadowOf(help).peekNextStartedActivity() != null);
        final SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(help).getNextStartedActivity()).setup().get();
        final ListView products = search.findViewById(R.id.lv_search_druglist);
        final ListView history = search.findViewById(R.id.activity_drugs_history_listView);
        // A code shared by two products opens the search screen with both products listed, instead
        // of opening a single result.
        await(() -> products.getCount() == 2 && history.getHeaderViewsCount() == 1);
        assertEquals(View.VISIBLE, products.getVisibility());
        for (int i = 0; i < 2; i++) {
            View row = products.getAdapter().getView(i, null, products);
            assertEquals(i == 0 ? "阿莫仙" : "阿莫西林胶囊", ((TextView) row.findViewById(R.id.item_drugs_history_goodsname)).getText().toString());
        }
        // Position 1 picks the second product, so the result shows its name and price 9.80.
        products.performItemClick(null, 1, 1);
        Intent started = shadowOf(search).getNextStartedActivity();
        final ScanResultActivity result = Robolectric.buildActivity(ScanResultActivity.class, started).setup().get();
        final TextView price = result.findViewById(R.id.tv_scan_result_price);
        await(() -> price.length() > 0);
        assertEquals("阿莫西林胶囊", ((TextView) result.findViewById(R.id.tv_scan_result_goodsname)).getText().toString());
        assertEquals("9.80", price.getText().toString());
    }

    @Test
    public void aPositionPickedFromTheFixOrdersTheDistanceTab() throws Exception {
        // The property is set only around setup and cleared in finally, so it never reaches other
        // tests, even when setup throws.
        System.setProperty("location.fix", "39.97,116.47"); // near 北京美中宜和妇儿医院, 5-10 km from 协和 and 北大一院
        SelectPositionActivity select;
        try {
            select = Robolectric.buildActivity(SelectPositionActivity.class).setup().get();
        } finally {
            System.clearProperty("location.fix");
        }
        ShadowLooper.idleMainLooper(); // the fix and its reverse look-up
        select.findViewById(R.id.bt_hospital).performClick();
        // Choosing the hospital ends the picker, so the picked position is in effect before the
        // result screen opens.
        assertTrue(select.isFinishing());

        SharePreferenceUtil.put(context, "typejob.popischeck", true); // the job-type popup asks no more
        Intent intent = new Intent(context, ScanResultActivity.class).putExtra("code", LIPITOR_CODE)
                .putExtra("drugNameID", "").putExtra("venderID", "").putExtra("specificationsID", "");
        final ScanResultActivity result = Robolectric.buildActivity(ScanResultActivity.class, intent).setup().get();
        // getFragments can be null before any fragment is added, so it is checked before the list
        // is searched.
        await(() -> result.getSupportFragmentManager().getFragments() != null && filled(result, ScanDistanceTabFragment.class));
        ListView tab = tabList(result, ScanDistanceTabFragment.class);
        // The distance tab must list these four hospitals first, in this order, for the picked
        // position.
        String[] expected = {"北京美中宜和妇儿医院", "中国医学科学院北京协和医院", "北京大学第一医院", "河北医科大学第二医院"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((HospitalBean) tab.getItemAtPosition(i)).getName());
        }
    }

    @Test
    public void confirmingTheSameJobTypeAgainKeepsTwoTabs() throws Exception {
        SharePreferenceUtil.put(context, "typejob.popischeck", true); // the tabs come with the result
        Intent intent = new Intent(context, ScanResultActivity.class).putExtra("code", LIPITOR_CODE)
                .putExtra("drugNameID", "").putExtra("venderID", "").putExtra("specificationsID", "");
        final ScanResultActivity result = Robolectric.buildActivity(ScanResultActivity.class, intent).setup().get();
        await(() -> result.getSupportFragmentManager().getFragments() != null && filled(result, ScanPriceTabFragment.class));
        result.findViewById(R.id.ib_scan_right).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.pop_typejob_iv_check).performClick(); // unticked: ask again next time
        popup.findViewById(R.id.pop_typejob_tv_determend).performClick();
        // Confirming the same job type again must leave the pager with two pages, not add to them.
        assertEquals(2, ((ViewPager) result.findViewById(R.id.scan_result_viewpager)).getAdapter().getCount());
    }

    /**
     * Returns the list of the first fragment of the given class whose view exists, or null when
     * none has a view yet.
     */
    private static ListView tabList(ScanResultActivity result, Class<? extends Fragment> tab) {
        for (Fragment f : result.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) {
                return (ListView) f.getView().findViewById(R.id.fragment_scan_lv);
            }
        }
        return null;
    }

    private static boolean filled(ScanResultActivity result, Class<? extends Fragment> tab) {
        ListView list = tabList(result, tab);
        // Filled means more than one row and a non-null first item; a missing list counts as not
        // filled.
        return list != null && list.getCount() > 1 && list.getItemAtPosition(0) != null;
    }

    @Test
    public void emptyBarcodeIsRefused() {
        Intent intent = new Intent(context, ScancodeHelpActivity.class).putExtra("type", "top");
        ScancodeHelpActivity help = Robolectric.buildActivity(ScancodeHelpActivity.class, intent).setup().get();
        TextView ok = help.findViewById(R.id.tv_popup_edit_ok);
        // Clicking with an empty field must start nothing and keep the screen open.
        ok.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(help).getNextStartedActivity());
        assertFalse(help.isFinishing());
        // The OK button stays unclickable while the field is empty, and the hint tells what to
        // type.
        assertFalse(ok.isClickable());
        assertEquals("请输入药品包装上的条形码", ((EditText) help.findViewById(R.id.popup_edit)).getHint().toString());
    }

    @Test
    public void scannerAnswersTheReimbursementPageWithTheBarcodeBeforeTheCamera() throws Exception {
        Intent intent = new Intent(context, CaptureActivity.class).putExtra("type", "reimburse");
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        // The surface callback is called by hand so the screen opens its camera as it would when
        // the preview appears.
        capture.surfaceCreated(((SurfaceView) capture.findViewById(R.id.preview_view)).getHolder());
        // Camera.open here gives Robolectric's camera, whose preview size sets the frame's size.
        Camera camera = Camera.open();
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The barcode is drawn at exactly the preview size, one module pixel per frame pixel.
        BitMatrix code = new EAN13Writer().encode(LIPITOR_CODE, BarcodeFormat.EAN_13, size.width, size.height);
        // A YUV 4:2:0 frame holds width*height luminance bytes plus half that again for colour;
        // for a 4x2 preview that is 8 + 4 = 12 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Only the luminance plane is filled: bars become 0, black, and gaps 255, white;
                // the colour bytes stay 0.
                frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        capture.onPreviewFrame(frame, camera);
        camera.release();
        // The decode result is handled on the main thread, so the looper is drained before
        // checking that the scanner finished.
        ShadowLooper.idleMainLooper();
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        // A scan started for the reimbursement page returns the decoded code in the "result" extra
        // with RESULT_OK.
        assertEquals(LIPITOR_CODE, shadowOf(capture).getResultIntent().getExtras().getString("result"));
    }

    @Test
    public void aServerRefusalShowsItsMessage() throws Exception {
        // No drug ids: the server answers 未找到该药品, which base.BaseActivity shows as it is.
        Robolectric.buildActivity(DrugDetailActivity.class, new Intent(context, DrugDetailActivity.class)).setup();
        // Waits for the first toast to appear, since the server's answer arrives later.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("未找到该药品", ShadowToast.getTextOfLatestToast());
    }
}
