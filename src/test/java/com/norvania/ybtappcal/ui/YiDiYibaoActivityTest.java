/*
 * Robolectric tests drive the remote-insurance screen end to end, with helpers shared with
 * DrugsSearchActivityTest. Each test opens the screen and fills its wheel-picked fields through
 * choose, which follows the started intent into YidiSelectActivity. Drugs are then added by name
 * or by posting ScanDrugsEvent on the default EventBus, and Backend.await polls until list rows or
 * dialog messages appear. The first test follows a saved lookup into the personal centre's
 * archive. The last sends HTTP through a proxy on port 1 and expects every listed screen to toast
 * a failed request.
 */
package com.norvania.ybtappcal.ui;

import static com.norvania.ybtappcal.ui.DrugsSearchActivityTest.open;
import static com.norvania.ybtappcal.ui.DrugsSearchActivityTest.pickDrug;
import static com.norvania.ybtappcal.ui.DrugsSearchActivityTest.row;
import static com.norvania.ybtappcal.ui.DrugsSearchActivityTest.text;
import static com.norvania.ybtappcal.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvania.ybtappcal.Backend;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.bean.Event.ScanDrugsEvent;
import com.norvania.ybtappcal.greendao.DrugMoHu;
import com.norvania.ybtappcal.greendao.People;
import com.norvania.ybtappcal.sql.DrugSearchSQLUtils;
import com.norvania.ybtappcal.utils.ACache;
import com.norvania.ybtappcal.widget.wheelview.WheelView;

import de.greenrobot.event.EventBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The remote-insurance (异地医保) lookup: places and type picked on wheels, drugs added by name, coverage, save. */
@RunWith(RobolectricTestRunner.class)
public class YiDiYibaoActivityTest {
    @Before
    public void setUp() {
        // Runs before every test, so each one starts from the same backend setup.
        Backend.up();
    }

    @Test
    public void lookupForTwoDrugsShowsEachOnesCoverageAndTheSaveReachesTheServer() throws Exception {
        People people = new People();
        people.setPhone("13800000000");
        people.setYbtype("ZZ00");
        // The user is put under the cache key "login" before the screen opens, so it is already
        // present when the activity starts and when the later save runs.
        ACache.get(RuntimeEnvironment.getApplication()).put("login", people);
        Activity yidi = open(YiDiYibaoActivity.class, null);
        // The four choices are made in this order, and each call asserts that its own field shows
        // the picked text before the next one starts.
        choose(yidi, R.id.canbao_city, "河北省");
        choose(yidi, R.id.canbao_type, "城镇职工");
        choose(yidi, R.id.jiuzhen_city, "北京市");
        choose(yidi, R.id.hos_level, "三级医院");
        assertEquals("河北省", text(yidi, R.id.canbao_city));
        assertEquals("三级医院", text(yidi, R.id.hos_level));

        yidi.findViewById(R.id.writedrugs).performClick();
        Intent toAdd = shadowOf(yidi).getNextStartedActivity();
        assertEquals("YDYB", toAdd.getStringExtra("type"));
        // The add screen is opened with the very intent the lookup screen started, so it receives
        // the "YDYB" type extra.
        Activity add = open(YidiDrugsAddActivity.class, toAdd);
        pickDrug(add, "阿莫西林");
        add.findViewById(R.id.add_nextdrugs).performClick();
        pickDrug(add, "阿托伐他汀");
        add.findViewById(R.id.finishDrugs).performClick();

        ListView list = (ListView) yidi.findViewById(R.id.my_listview);
        // The adapter counts one more than the drugs picked: two drugs give 3 here, and one drug
        // gives 2 in the scan tests. Polling waits for the coverage answers to arrive.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals(View.VISIBLE, list.getVisibility());
        View first = list.getAdapter().getView(0, null, list), second = list.getAdapter().getView(1, null, list);
        assertEquals("阿莫西林胶囊", text(first, R.id.tv_drugs_name));
        assertEquals("报销", text(first, R.id.tv_yibao));
        assertEquals("阿托伐他汀钙片", text(second, R.id.tv_drugs_name));
        assertEquals("部分报销", text(second, R.id.tv_yibao));
        second.findViewById(R.id.beizhu).performClick();
        // Tapping the remark of the partly covered drug starts an activity whose "other" extra
        // carries that drug's restriction text.
        assertEquals("限二级及以上医院使用", shadowOf(yidi).getNextStartedActivity().getStringExtra("other"));

        yidi.findViewById(R.id.tv_save).performClick();
        // The save is confirmed only through the dialog text that shownMessage reads, so the test
        // waits until that dialog shows 保存成功.
        await(() -> "保存成功".equals(shownMessage()));

        // the saved lookup, opened from the personal centre's 异地 archive
        Activity centre = open(PersonalCenterActivity.class, null);
        centre.findViewById(R.id.button_two).performClick();
        // Idling the main looper runs the work posted by the first tap before the 异地 archive
        // button is pressed.
        ShadowLooper.idleMainLooper();
        centre.findViewById(R.id.check_yidi).performClick();
        GridView dates = (GridView) centre.findViewById(R.id.danan_grid);
        await(() -> dates.getAdapter() != null && dates.getAdapter().getCount() == 1);
        // The archive grid is expected to hold exactly one saved date, and a click on position 0
        // opens its records through the next started intent.
        dates.performItemClick(null, 0, 0);
        Activity records = open(YidiBXDanganctivity.class, shadowOf(centre).getNextStartedActivity());
        ListView rows = (ListView) records.findViewById(R.id.list_dangan);
        // The archive holds one row per saved drug, so it has no extra row like the lookup list
        // has.
        await(() -> rows.getAdapter().getCount() == 2);
        // each drug with its answer, as the lookup listed it; the two saves may reach the server in either order
        String drugs = "";
        // Each row becomes "name:answer;" and the check uses contains, so the result passes
        // whichever order the rows arrive in.
        for (int i = 0; i < 2; i++) {
            drugs += text(row(records, R.id.list_dangan, i), R.id.tv_drugs_name) + ":" + text(row(records, R.id.list_dangan, i), R.id.tv_yibao) + ";";
        }
        assertTrue(drugs, drugs.contains("阿莫西林胶囊:报销;") && drugs.contains("阿托伐他汀钙片:部分报销;"));
    }

    @Test
    public void scannedDrugIsLookedUpAndEachUnknownOneIsReported() throws Exception {
        DrugMoHu known = new DrugMoHu();
        known.setName("阿莫西林胶囊");
        known.setDrugNameID("D001");
        // Only this name is stored in the local drug table, so a scan of 维生素C片 finds no match.
        DrugSearchSQLUtils.getInstance(RuntimeEnvironment.getApplication()).saveCanbaoLists(Arrays.asList(known));
        Activity yidi = open(YiDiYibaoActivity.class, null);
        choose(yidi, R.id.canbao_city, "河北省");
        choose(yidi, R.id.canbao_type, "城镇职工");
        choose(yidi, R.id.jiuzhen_city, "北京市");
        yidi.findViewById(R.id.scan_drugs).performClick();
        assertEquals("YDYB", shadowOf(yidi).getNextStartedActivity().getStringExtra("type"));

        // what the scanner posts for each code it reads
        EventBus.getDefault().post(new ScanDrugsEvent("阿莫西林胶囊", "", "", "YDYB"));
        ListView list = (ListView) yidi.findViewById(R.id.my_listview);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("报销", text(list.getAdapter().getView(0, null, list), R.id.tv_yibao));
        EventBus.getDefault().post(new ScanDrugsEvent("维生素C片", "", "", "YDYB"));
        // No await is needed here: the unknown-drug dialog is already showing when post returns.
        assertEquals("该药品暂不支持查询", shownMessage());
        // The dialog is dismissed so that a later call to shownMessage gives null unless a new
        // dialog appears.
        ShadowDialog.getLatestDialog().dismiss();
        // An event tagged "DrugSearch" is ignored by this screen, so no dialog comes back.
        EventBus.getDefault().post(new ScanDrugsEvent("阿莫西林胶囊", "", "", "DrugSearch"));
        assertEquals(null, shownMessage());
        // A second scan of the same unknown drug is reported again, so the message does not appear
        // only once.
        EventBus.getDefault().post(new ScanDrugsEvent("维生素C片", "", "", "YDYB"));
        assertEquals("该药品暂不支持查询", shownMessage());
    }

    @Test
    public void aDrugScannedBeforeTheDrugTableIsLoadedIsLookedUpOnceItArrives() throws Exception {
        Activity yidi = open(YiDiYibaoActivity.class, null);
        choose(yidi, R.id.canbao_city, "河北省");
        choose(yidi, R.id.canbao_type, "城镇职工");
        choose(yidi, R.id.jiuzhen_city, "北京市");
        // No drug table is seeded and the scan is posted right after opening. The row still
        // appears once the table arrives, and a 2-item count means one drug.
        EventBus.getDefault().post(new ScanDrugsEvent("阿莫西林胶囊", "", "", "YDYB"));
        ListView list = (ListView) yidi.findViewById(R.id.my_listview);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("报销", text(list.getAdapter().getView(0, null, list), R.id.tv_yibao));
    }

    @Test
    public void aListThatCannotBeFetchedIsReported() {
        // The previous proxy port is kept and restored in finally, so the following tests get the
        // network back.
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", "1"); // no network: nothing answers there
        try {
            for (Class<? extends Activity> screen : Arrays.asList(YidiDrugSearchActivity.class, DrugsSearchActivity.class,
                    YiDiYibaoActivity.class, AddDurgsScanActivity.class, SearchHomeHospitalActivity.class,
                    SearchHomeDurgsActivity.class, SearchActivityActivity.class, MainActivity.class)) {
                // Toasts are reset so that the await sees only the toast shown by this screen.
                ShadowToast.reset();
                // "addhos": SearchActivityActivity fetches the hospitals for this key
                if (open(screen, new Intent().putExtra("Key", "addhos")) instanceof YiDiYibaoActivity) { // it fetches the list on a scan
                    EventBus.getDefault().post(new ScanDrugsEvent("阿莫西林胶囊", "", "", "YDYB"));
                }
                await(() -> "网络请求失败".equals(ShadowToast.getTextOfLatestToast()));
            }
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    /** The message of the dialog on screen, if one is. */
    private static String shownMessage() {
        TextView msg = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg);
        // The method returns null when the latest dialog is hidden or has no txt_msg view, so
        // callers can tell that no message is showing.
        return ShadowDialog.getLatestDialog().isShowing() && msg != null ? msg.getText().toString() : null;
    }

    /** Taps a choice, turns the wheel of the screen it opens to the value and taps 完成. */
    private void choose(Activity yidi, int field, String value) {
        yidi.findViewById(field).performClick();
        Activity select = open(YidiSelectActivity.class, shadowOf(yidi).getNextStartedActivity());
        WheelView wheel = (WheelView) select.findViewById(R.id.id_province);
        // The select_pos extra chooses the wheel's values: 1 or 3 give the city array, 2 gives the
        // insurance types, and any other value gives the three hospital levels.
        int pos = select.getIntent().getIntExtra("select_pos", -1);
        String[] values = pos == 1 || pos == 3 ? select.getResources().getStringArray(R.array.canbao_city)
                : pos == 2 ? select.getResources().getStringArray(R.array.canbaoleixing3)
                : new String[]{"一级医院", "二级医院", "三级医院"};
        // The wheel is set to the value's index in that array. A value missing from the array
        // gives index -1, and the text check at the end then fails.
        wheel.setCurrentItem(Arrays.asList(values).indexOf(value));
        ((Toolbar) select.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.finish, 0);
        // Tapping 完成 must finish the select screen and write the value back into the field on the
        // calling screen.
        assertTrue(select.isFinishing());
        assertEquals(value, text(yidi, field));
    }
}
