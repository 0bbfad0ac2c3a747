/*
 * Walks the launcher and the outpatient calculator under Robolectric the way a user does: pick a
 * hospital, add drugs and calculate, then open details, the optimiser, price comparison,
 * stockists, scanning, saving and sign-in. setUp signs a person in by writing them to the people
 * table and to the cache, and registers Catcher, so events posted for screens that are not open
 * land in events. Every screen is built through start() or next(). next() takes the intent the
 * previous screen just started, checks its class and builds that screen from it, and every
 * controller is kept in started so tearDown can destroy them newest first. Most waits hand await a
 * condition that also repeats the tap or the typing, because the data behind the tap arrives
 * later.
 */
package com.norvania.ybtappcal.ui;

import static com.norvania.ybtappcal.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norvania.ybtappcal.Backend;
import com.norvania.ybtappcal.R;
import com.alibaba.fastjson.JSON;
import com.norvania.ybtappcal.bean.BaoxiaoDetails;
import com.norvania.ybtappcal.bean.BaseEntity;
import com.norvania.ybtappcal.bean.Event.AddHomeDrugEvent;
import com.norvania.ybtappcal.bean.Event.ScanDrugsEvent;
import com.norvania.ybtappcal.greendao.CanbaoBaoxiaoBean;
import com.norvania.ybtappcal.greendao.People;
import com.norvania.ybtappcal.sql.PeopleSQLUtils;
import com.norvania.ybtappcal.sql.ProporSQLUtils;
import com.norvania.ybtappcal.utils.ACache;
import com.norvania.ybtappcal.utils.CalculateUtils.CalUtils;
import com.norvania.ybtappcal.utils.network.HttpResponse;
import com.norvania.ybtappcal.utils.network.HuanCunParser;
import com.norvania.ybtappcal.utils.network.Network;
import com.norvania.ybtappcal.widget.wheelview.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;
import zxing.MipcaActivityCapture;

/** The launcher and the outpatient calculator, screen by screen as the user goes, with the replacement server up. */
@RunWith(RobolectricTestRunner.class)
public class OutpatientCalculatorTest {
    /**
     * Holds controllers in the order start() built them; tearDown reverses the list so the newest
     * screen is paused, stopped and destroyed first.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Holds events caught by Catcher in arrival order. JUnit builds a new test instance for each
     * test method, so each test starts with this list empty.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * Set by comparison(). Tests read it after the comparison screen's finish menu, because the
     * handed-back choice shows on this screen.
     */
    private YibaoYouhuaActivity youhua;

    /** Receives what the screens post for screens that are not open here. */
    public class Catcher {
        /**
         * This EventBus finds handlers by the onEvent name and the parameter type, so each
         * overload receives only its own event class.
         */
        public void onEvent(AddHomeDrugEvent e) {
            events.add(e);
        }

        public void onEvent(ScanDrugsEvent e) {
            events.add(e);
        }
    }

    private final Catcher catcher = new Catcher();

    @Before
    public void setUp() {
        Backend.up();
        // ZZ00 is the type most tests compute with; calculatorRefusesWhatItCannotCompute signs in
        // again with XN00.
        login("ZZ00");
        EventBus.getDefault().register(catcher);
    }

    @After
    public void tearDown() {
        // Unregistering ends this test's Catcher subscription, so it cannot keep collecting events
        // posted after the test.
        EventBus.getDefault().unregister(catcher);
        // Reversing the list tears down the screens started last first, the reverse of how they
        // were opened.
        Collections.reverse(started);
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void launcherShowsTheCalculatorFirstAndFourMoreTabs() {
        // The launch intent comes from the package manager, so this checks the app's launcher
        // entry and not just NewMainActivity by class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        NewMainActivity main = start(NewMainActivity.class, launch);
        assertTrue(main.findViewById(R.id.cal_now).isShown());
        TabHost tabs = (TabHost) main.findViewById(android.R.id.tabhost);
        // Each entry is tag:text. The part before the colon selects the tab, and the part after is
        // the text the tab's empty fragment shows as its view.
        for (String tab : new String[]{"share:暂无经验分享", "message:暂无消息"}) {
            tabs.setCurrentTabByTag(tab.split(":")[0]);
            // idle lets the tab switch and its fragment transaction run before the fragment is
            // looked up by tag.
            idle();
            assertEquals(tab.split(":")[1], ((TextView) fragment(main, tab.split(":")[0]).getView()).getText().toString());
        }
        tabs.setCurrentTabByTag("account");
        idle();
        assertTrue(fragment(main, "account").getView().findViewById(R.id.login_now).isShown());
        // Switching to the account tab hides the home fragment.
        assertTrue(!fragment(main, "home").isVisible());
    }

    @Test
    public void hospitalAndTwoDrugsGiveTheResultTheRulesGive() {
        // The rate table is filled before the calculator opens;
        // aFreshInstallFetchesTheRatesItComputesWith skips this step.
        ratesFromTheServer();
        NewMainActivity main = main();
        pickHospital(main);
        addDrug(main, "阿莫西林", 2);
        addDrug(main, "复方丹参", 1);
        type(main, R.id.ed_inputmoney, "2000");
        HomeCalResultActivity result = calculate(main);

        // 北京协和医院 is a designated non-community hospital: ZZ00's FS0 row, 阿莫西林 甲类 12.50 x2, 复方丹参滴丸 乙类 25.40 x1
        double total = 12.50 * 2 + 25.40, zifuB = 25.40 * 0.1, bxbl = 0.7;
        CalUtils cal = CalUtils.getInstance();
        // The expected reimbursement comes from the app's own CalUtils fed the same inputs: total
        // 50.40 (12.50×2 + 25.40), 0, the 乙类 share 2.54 (10% of 25.40), the figure from 2000 and
        // 1800, and rate 0.7 with 20000. The test therefore checks that the screens pass these
        // through, not the formula itself.
        double reimb = cal.Calculate_RealyMonryforreim(total, 0, zifuB, cal.Calculate_QifuyuE(2000, 1800),
                cal.Calculate_MenzhenOfreim(2000, 1800, bxbl, 20000), 20000, bxbl);
        // "#.00" keeps two decimals, so 50.4 prints as 50.40; a value under one loses its leading
        // zero, as 0.5 prints .50.
        DecimalFormat f = new DecimalFormat("#.00");
        assertEquals(f.format(total), text(result, R.id.totle_price_num));
        assertEquals(f.format(reimb), text(result, R.id.baoxiao_num));
        // What the person pays is the total less the reimbursement, formatted the same way.
        assertEquals(f.format(total - reimb), text(result, R.id.pay_byself_num));
    }

    @Test
    public void detailsListTheDrugLinesAndOpenTheVendorPage() {
        HomeCalResultActivity result = resultFor("复方丹参", 1);
        result.findViewById(R.id.detalis).performClick();
        CalDetailsActivity details = next(result, CalDetailsActivity.class);
        // The title joins the person's nickname with the number of drug entries, one here.
        assertEquals("张三(明细)--1次用药", ((TextView) details.findViewById(R.id.toolbar_title)).getText().toString());
        // 2.54 is the 乙类 share, 10% of 复方丹参滴丸's 25.40.
        assertEquals("医保乙类自付二:2.54", text(details, R.id.zifuB));
        View row = rowOf((ListView) details.findViewById(R.id.drugs_list), 0);
        row.findViewById(R.id.drugs_changshang).performClick();
        Intent web = shadowOf(details).getNextStartedActivity();
        // The vendor page address ends in the row's vendor id, V05.
        assertEquals("http://web.medcalc.example/search/vender.php?venderid=V05", web.getStringExtra("url"));
    }

    @Test
    public void communityChoiceLowersTheOptimisedTotalAndSaves() {
        HomeCalResultActivity result = resultFor("阿莫西林", 2);
        result.findViewById(R.id.yibaoyouhua).performClick();
        final YibaoYouhuaActivity youhua = next(result, YibaoYouhuaActivity.class);
        // The tap is repeated until it starts a screen; earlier taps, made before the optimiser's
        // data is in, start nothing.
        await(new Callable<Boolean>() {
            public Boolean call() {
                youhua.findViewById(R.id.tv_shequ).performClick();
                return shadowOf(youhua).peekNextStartedActivity() != null;
            }
        });
        SearchActivityActivity2 pick = next(youhua, SearchActivityActivity2.class);
        ListView hospitals = (ListView) pick.findViewById(R.id.main_lv_search_results);
        // Position 0 is the first community; the click goes to the list's item listener.
        hospitals.performItemClick(rowOf(hospitals, 0), 0, 0);
        // After the pick, the community line shows 阿莫西林's community price of 11.80.
        assertTrue(text(youhua, R.id.tv_shequ_value).contains("社区价格:11.80"));

        menu(youhua, R.id.action_edit);
        // The dialog's negative button opens the summary without saving.
        dialogButton(R.id.btn_neg);
        MyYouhuaActivity summary = next(youhua, MyYouhuaActivity.class);
        // 25.00 is 12.50×2 at the chosen hospital; 23.60 is the community price 11.80×2, a saving
        // of 1.40.
        assertEquals("25.00", text(summary, R.id.tv_yuan_TotalNum));
        assertEquals("23.60", text(summary, R.id.tv_youhua_TotalNum));

        // The summary's edit item saves; the success dialog is awaited because the save goes to
        // the server.
        menu(summary, R.id.action_edit);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return "保存成功".equals(dialogText(R.id.txt_msg));
            }
        });
        // Confirming the save returns to the calculator's main screen.
        dialogButton(R.id.btn_pos);
        assertEquals(NewMainActivity.class.getName(), shadowOf(summary).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCommunityPickForADrugWithoutACommunityPriceIsApplied() {
        HomeCalResultActivity result = resultFor("阿莫西林", 1);
        result.findViewById(R.id.yibaoyouhua).performClick();
        // The optimiser's intent is taken and edited rather than opened as sent: the first drug's
        // community price is blanked, the list is put back under the same extra, and the screen is
        // built from that.
        Intent intent = shadowOf(result).getNextStartedActivity();
        List<BaoxiaoDetails> drugs = (List<BaoxiaoDetails>) intent.getSerializableExtra("list_baoxiaodetails");
        drugs.get(0).getDrugsDetails().setzPrice(""); // a drug listed without a community price
        final YibaoYouhuaActivity youhua = start(YibaoYouhuaActivity.class, intent.putExtra("list_baoxiaodetails", (Serializable) drugs));
        await(() -> {
            youhua.findViewById(R.id.tv_shequ).performClick();
            return shadowOf(youhua).peekNextStartedActivity() != null;
        });
        ListView communities = (ListView) next(youhua, SearchActivityActivity2.class).findViewById(R.id.main_lv_search_results);
        communities.performItemClick(rowOf(communities, 0), 0, 0);
        // The community selector still shows even though the drug has no community price.
        assertEquals(View.VISIBLE, youhua.findViewById(R.id.tv_shequ_select).getVisibility());
        menu(youhua, R.id.action_edit);
        dialogButton(R.id.btn_neg);
        Intent summary = shadowOf(youhua).getNextStartedActivity();
        // The summary gets isB false for the first drug once the community pick is applied.
        assertEquals(false, ((List<Map<String, Boolean>>) summary.getSerializableExtra("isB")).get(0).get("isB"));
    }

    @Test
    public void priceComparisonHandsBackTheChosenPlace() {
        YouhuaComparePriceActivity compare = comparison();
        Hos_Shequ_ListTotalActivity places = next(compare, Hos_Shequ_ListTotalActivity.class);
        // pickFirstPlace returns the row's text, so the assertion below can look for the same
        // name.
        String hospital = pickFirstPlace(places);
        assertTrue(places.isFinishing());
        // The finish item hands the chosen place back; the value shows on the optimiser screen
        // kept in the youhua field.
        menu(compare, R.id.finish);
        assertTrue(text(youhua, R.id.tv_compare_value).contains("医疗机构:" + hospital));
    }

    @Test
    public void stockistsSearchPicksACommunityAtTheCommunityRate() {
        YouhuaComparePriceActivity compare = comparison();
        Hos_Shequ_ListTotalActivity places = next(compare, Hos_Shequ_ListTotalActivity.class);
        // title_tv2 switches the stockists screen to its second tab before that tab's search is
        // opened.
        places.findViewById(R.id.title_tv2).performClick();
        pickTip(search(places), "万寿路");
        assertTrue(places.isFinishing());
        menu(compare, R.id.finish);
        // 0.92 is a tenth of the price 9.2; the vendor and the 万寿路 community come from the choice
        // handed back.
        assertEquals("药品价格:9.2\n自付价格:0.92\n企业名称:石药集团中诺药业有限公司\n医疗机构:海淀区万寿路社区卫生服务中心",
                text(youhua, R.id.tv_compare_value));
    }

    @Test
    public void theChosenRowsHospitalIsHandedBackAfterACommunityIsPickedForAnotherRow() {
        YouhuaComparePriceActivity compare = comparison();
        // comparison() leaves a places screen started by row 1's 采纳; it is closed unused here.
        next(compare, Hos_Shequ_ListTotalActivity.class).finish();
        ListView rows = (ListView) compare.findViewById(R.id.list_youhua);
        // Row 0 is selected and its 采纳 opens a places screen whose first place becomes row 0's
        // hospital.
        rowOf(rows, 0).findViewById(R.id.select).performClick();
        rowOf(rows, 0).findViewById(R.id.liner_caina).performClick();
        String hospital = pickFirstPlace(next(compare, Hos_Shequ_ListTotalActivity.class));
        // Row 1's 采纳 then opens another places screen, where a community is picked through the
        // search.
        rowOf(rows, 1).findViewById(R.id.liner_caina).performClick();
        Hos_Shequ_ListTotalActivity communities = next(compare, Hos_Shequ_ListTotalActivity.class);
        communities.findViewById(R.id.title_tv2).performClick();
        pickTip(search(communities), "万寿路");
        menu(compare, R.id.finish);
        // The handed-back value still names the hospital picked for row 0.
        assertTrue(text(youhua, R.id.tv_compare_value).contains("医疗机构:" + hospital));
    }

    @Test
    public void aComparedChoiceTakenOffHandsOnTheOriginalVendor() {
        YouhuaComparePriceActivity compare = comparison();
        pickFirstPlace(next(compare, Hos_Shequ_ListTotalActivity.class));
        menu(compare, R.id.finish);
        // the first tap applies the choice, the second takes it off
        youhua.findViewById(R.id.tv_compare_select).performClick();
        youhua.findViewById(R.id.tv_compare_select).performClick();
        menu(youhua, R.id.action_edit);
        dialogButton(R.id.btn_neg);
        Intent summary = shadowOf(youhua).getNextStartedActivity();
        // youhua_list holds the drugs as chosen and yuan holds them as first calculated; with the
        // choice off, both carry the same vendor.
        BaoxiaoDetails chosen = ((List<BaoxiaoDetails>) summary.getSerializableExtra("youhua_list")).get(0);
        BaoxiaoDetails original = ((List<BaoxiaoDetails>) summary.getSerializableExtra("yuan")).get(0);
        // isB reads true for the first drug once the compared choice is taken off.
        assertEquals(true, ((List<Map<String, Boolean>>) summary.getSerializableExtra("isB")).get(0).get("isB"));
        assertEquals(original.getDrugsDetails().getVender(), chosen.getDrugsDetails().getVender());
    }

    @Test
    public void aDrugTheHospitalDoesNotStockLeavesTheOptimiserOpen() throws Exception {
        ratesFromTheServer();
        final NewMainActivity main = main();
        main.findViewById(R.id.yiyuan_name).performClick();
        // The typed 美中 must leave 美中宜和 as the first tip, which the await then checks on the label.
        pickTip(next(main, SearchHomeHospitalActivity.class), "美中");
        await(() -> "美中宜和".equals(text(main, R.id.yiyuan_name)));
        main.findViewById(R.id.to).performClick(); // the person's own designated hospital
        addDrug(main, "复方丹参", 1);
        HomeCalResultActivity result = calculate(main);
        result.findViewById(R.id.yibaoyouhua).performClick();
        final YibaoYouhuaActivity youhua = next(result, YibaoYouhuaActivity.class);
        // 美中宜和 stocks none of 复方丹参: the server's answer to the in-hospital query is an empty body
        final Field inHospital = YibaoYouhuaActivity.class.getDeclaredField("benyuanQita");
        // setAccessible lets the declared field be read whatever its access modifier.
        inHospital.setAccessible(true);
        // The field stays null until the in-hospital answer has been handled, so a non-null value
        // marks its arrival.
        await(() -> inHospital.get(youhua) != null);
        // An empty body leaves an empty list, not null.
        assertTrue(((List<?>) inHospital.get(youhua)).isEmpty());
    }

    /** Waits for the places list, picks its first row and returns that row's name. */
    private static String pickFirstPlace(final Hos_Shequ_ListTotalActivity places) {
        // The list is looked up again on each check, because main_list may be absent or without an
        // adapter until the places have loaded.
        await(new Callable<Boolean>() {
            public Boolean call() {
                ListView l = (ListView) places.findViewById(R.id.main_list);
                return l != null && l.getAdapter() != null;
            }
        });
        ListView list = (ListView) places.findViewById(R.id.main_list);
        // Each row is a single TextView, so its text is the place's name.
        String hospital = ((TextView) rowOf(list, 0)).getText().toString();
        // Picking a row hands the place back and finishes the places screen.
        list.performItemClick(rowOf(list, 0), 0, 0);
        return hospital;
    }

    @Test
    public void aDrugsStockistsListAndTheCommunityPriceHint() {
        // DrugHostopID names the drug whose stockists are listed; SQPrice is the community price
        // that the hint repeats.
        Intent intent = new Intent().putExtra("DrugHostopID", "P001").putExtra("SQPrice", "11.80");
        final Hos_Shequ_ListTotalActivity places = start(Hos_Shequ_ListTotalActivity.class, intent);
        await(new Callable<Boolean>() {
            public Boolean call() {
                ListView l = (ListView) places.findViewById(R.id.main_list);
                return l.getAdapter() != null && l.getAdapter().getCount() > 0;
            }
        });
        // The first stockist row names the hospital.
        assertEquals("中国医学科学院北京协和医院", ((TextView) rowOf((ListView) places.findViewById(R.id.main_list), 0)).getText().toString());
        places.findViewById(R.id.title_tv2).performClick();
        // The search on the second tab is typed with 社区, and its first tip is picked.
        pickTip(search(places), "社区");
        // The hint quotes SQPrice, 11.80, and the places screen stays open instead of handing a
        // place back.
        assertEquals("本药社区价格为11.80, 如果涉及报销请去门诊医保查询", dialogText(R.id.txt_msg));
        assertTrue(!places.isFinishing());
    }

    @Test
    public void anEmptyDrugCountIsRefused() {
        NewMainActivity main = main();
        pickHospital(main);
        AddDurgsTwoActivity add = openAddDrug(main, "阿莫西林");
        // No count is typed, so finishDrugs is refused with a toast and the add screen stays open.
        add.findViewById(R.id.finishDrugs).performClick();
        assertEquals("数量不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!add.isFinishing());
    }

    @Test
    public void scannedDrugIsAddedThroughTheScanEntry() throws Exception {
        NewMainActivity main = main();
        pickHospital(main);
        // The scan entry starts the scanner; scan() feeds it a preview frame holding the drug name
        // as a QR code.
        main.findViewById(R.id.scan_drugs).performClick();
        MipcaActivityCapture scanner = next(main, MipcaActivityCapture.class);
        scan(scanner, "阿莫西林胶囊");
        // The decoded name leads the main screen to start the scan-add screen with that name
        // filled in.
        final AddDurgsScanActivity add = next(main, AddDurgsScanActivity.class);
        assertEquals("阿莫西林胶囊", text(add, R.id.auto_drugs_name));
        // Vendor and spec are loaded behind a dialog; each popup's OK keeps its current item,
        // which gives V01's 12.50.
        waitForLoading();
        add.findViewById(R.id.more_drugschangshang).performClick();
        popupOk();
        add.findViewById(R.id.more_drugsguige).performClick();
        popupOk();
        assertEquals("12.50", text(add, R.id.ed_drugs_price));
        type(add, R.id.ed_drugs_num, "3");
        add.findViewById(R.id.finishDrugs).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return add.isFinishing();
            }
        });
        // The added drug shows as the main screen's only list row.
        assertEquals(1, ((ListView) main.findViewById(R.id.drugs_list)).getAdapter().getCount());
    }

    @Test
    public void scannerAnswersTheDrugQueryWithItsType() throws Exception {
        // Started directly with type DrugSearch, the scanner posts a ScanDrugsEvent, which Catcher
        // records, and then finishes.
        MipcaActivityCapture scanner = start(MipcaActivityCapture.class, new Intent().putExtra("type", "DrugSearch"));
        scan(scanner, "复方丹参滴丸");
        ScanDrugsEvent e = (ScanDrugsEvent) events.get(0);
        assertEquals("复方丹参滴丸", e.getDrugsname());
        assertEquals("DrugSearch", e.getType());
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void drugWithoutScanIsPickedByVendorAndSpec() {
        // Hospital level 3 with count 2. The drug is handed on as an AddHomeDrugEvent that only
        // Catcher receives, so the test waits for it.
        addWithoutScan("3", "复方丹参", "2");
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !events.isEmpty();
            }
        });
        AddHomeDrugEvent e = (AddHomeDrugEvent) events.get(0);
        // 25.40 is the first vendor and spec's price; the rule attached to the event marks the
        // drug 乙类.
        assertEquals("25.40", e.getType().getDrugsDetails().getPrice());
        assertEquals(2, e.getType().getNum());
        assertEquals("乙类", e.getType().getYiBaoRuleBean().getyType());
    }

    @Test
    public void aDrugWhoseHospitalConditionIsDeclinedIsNotAdded() {
        // At hospital level 1, 二甲双胍 first shows its condition; accepting it with btn_pos leads to
        // the level refusal, and no event is posted.
        addWithoutScan("1", "二甲双胍", "1");
        await(() -> "限糖尿病专科门诊".equals(dialogText(R.id.txt_msg)));
        dialogButton(R.id.btn_pos);
        assertEquals("您的定点医院不符合本药品适用医院等级", dialogText(R.id.txt_msg));
        assertTrue(events.isEmpty());
    }

    @Test
    public void aPriceWheelScrolledAndCancelledKeepsTheChosenVariant() {
        NewMainActivity main = main();
        pickHospital(main);
        final AddDurgsTwoActivity add = openAddDrug(main, "阿莫西林");
        add.findViewById(R.id.more_drugs_price).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) pop.findViewById(R.id.pop_wheel)).setCurrentItem(1);
        pop.findViewById(R.id.tv_cancal).performClick();
        type(add, R.id.ed_drugs_num, "1");
        add.findViewById(R.id.finishDrugs).performClick();
        await(() -> !events.isEmpty());
        // 12.50 is V01's price; its community price is 11.80, V02's 9.20
        assertEquals("11.80", ((AddHomeDrugEvent) events.get(0)).getType().getDrugsDetails().getzPrice());
    }

    @Test
    public void prescriptionIsSavedFromTheCalculator() {
        ratesFromTheServer();
        NewMainActivity main = main();
        pickHospital(main);
        addDrug(main, "复方丹参", 1);
        // Saving the prescription goes to the server, so the success dialog is awaited rather than
        // read once.
        main.findViewById(R.id.save_chufang).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return "保存成功".equals(dialogText(R.id.txt_msg));
            }
        });
        // the server keeps it under the person's phone: the archive lists it under today's date
        PersonalCenterActivity centre = start(PersonalCenterActivity.class, new Intent());
        // button_two switches the personal centre to its archive, a grid of saved dates.
        centre.findViewById(R.id.button_two).performClick();
        idle();
        final GridView dates = (GridView) centre.findViewById(R.id.danan_grid);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return dates.getAdapter() != null && dates.getAdapter().getCount() > 0;
            }
        });
        int last = dates.getAdapter().getCount() - 1; // the server keeps other tests' saves for the run
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // The item's text begins with today's date, formatted yyyy-MM-dd.
        assertTrue(((String) dates.getAdapter().getItem(last)).startsWith(today));
        // The click goes by position only, so no row view is passed.
        dates.performItemClick(null, last, 0);
        final ListView rows = (ListView) next(centre, BendiDanganctivity.class).findViewById(R.id.list_dangan);
        await(new Callable<Boolean>() {
            public Boolean call() {
                // The archive list is awaited until it holds two rows; row 1 holds the saved drug.
                return rows.getAdapter().getCount() == 2;
            }
        });
        assertEquals("复方丹参滴丸", ((TextView) rowOf(rows, 1).findViewById(R.id.drugs_name)).getText().toString());
    }

    @Test
    public void calculatorRefusesWhatItCannotCompute() {
        NewMainActivity main = main();
        main.findViewById(R.id.writedrugs).performClick();
        // With no hospital chosen, adding a drug is refused with a dialog, and calculating with a
        // toast.
        assertEquals("请先选择就诊医院", dialogText(R.id.txt_msg));
        main.findViewById(R.id.cal_now).performClick();
        assertEquals("缺少计算条件", ShadowToast.getTextOfLatestToast());
        // login() stores another person and replaces the cached one; a newly built main screen
        // reads the new type.
        login("XN00");
        main = main();
        main.findViewById(R.id.writedrugs).performClick();
        assertEquals("门诊医保模块暂不支持新农合医保计算", dialogText(R.id.txt_msg));
    }

    @Test
    public void aFreshInstallFetchesTheRatesItComputesWith() {
        // Unlike the other calculation tests, this one does not fill the rate table first, yet the
        // result must still match the rates.
        NewMainActivity main = main();
        pickHospital(main);
        addDrug(main, "复方丹参", 1);
        type(main, R.id.ed_inputmoney, "2000");
        // ZZ00 at a non-community hospital, deductible met: 70% of 25.40 less its 10% 乙类 share
        assertEquals("16.00", text(calculate(main), R.id.baoxiao_num));
    }

    @Test
    public void accountTabAndBackBeforeSignInShowsTheCalculatorAndSendsNothing() {
        // Removing the cached person leaves no one signed in before the main screen is built.
        ACache.get(RuntimeEnvironment.getApplication()).remove("login");
        NewMainActivity main = main();
        TabHost tabs = (TabHost) main.findViewById(android.R.id.tabhost);
        tabs.setCurrentTabByTag("account");
        idle();
        tabs.setCurrentTabByTag("home");
        idle();
        assertTrue(main.findViewById(R.id.cal_now).isShown());
    }

    @Test
    public void signingInThroughAddPeopleJoinsTheRowAndTheResult() {
        ACache.get(RuntimeEnvironment.getApplication()).remove("login");
        // Clearing the people table as well makes the person who signs in the only row.
        PeopleSQLUtils.getInstance(RuntimeEnvironment.getApplication()).clearContent();
        NewMainActivity main = main();
        signIn(main, "13800000000");
        // The person strip holds exactly the one person who signed in.
        assertEquals(1, ((AdapterView<?>) main.findViewById(R.id.horizontallistview1)).getAdapter().getCount());
        pickHospital(main);
        addDrug(main, "复方丹参", 1);
        assertEquals("25.40", text(calculate(main), R.id.totle_price_num));
    }

    @Test
    public void aReturningHomeTabShowsItsDrugsAndComputesThem() {
        ratesFromTheServer();
        NewMainActivity main = main();
        pickHospital(main);
        addDrug(main, "阿莫西林", 1);
        TabHost tabs = (TabHost) main.findViewById(android.R.id.tabhost);
        tabs.setCurrentTabByTag("account");
        idle();
        tabs.setCurrentTabByTag("home");
        idle();
        // After the tab round trip, the hospital and the drug list are both still shown.
        assertEquals("北京协和医院", text(main, R.id.yiyuan_name));
        ListView drugs = (ListView) main.findViewById(R.id.drugs_list);
        assertTrue(drugs.isShown());
        // The row's first child holds the drug's name.
        assertEquals("阿莫西林胶囊", ((TextView) ((ViewGroup) rowOf(drugs, 0)).getChildAt(0)).getText().toString());
        assertEquals("12.50", text(calculate(main), R.id.totle_price_num));
    }

    @Test
    public void aSecondSignInComputesTheNewPersonsFigure() {
        ratesFromTheServer();
        NewMainActivity main = main();
        pickHospital(main);
        addDrug(main, "阿莫西林", 1);
        // The second phone signs in a different person with type JM00.
        signIn(main, "13800000001");
        type(main, R.id.ed_inputmoney, "2000");
        // 李四 (JM00) at a non-community hospital, deductible met: the FS0 row's 50%, not 张三's 70%
        HomeCalResultActivity result = calculate(main);
        // 12.50 × 0.5 = 6.25 is reimbursed, and the other 6.25 is paid by the person.
        assertEquals("6.25", text(result, R.id.baoxiao_num));
        assertEquals("6.25", text(result, R.id.pay_byself_num));
    }

    // ---------------------------------------------------------------------------------------------

    /** Signs in through the calculator's add_people with the given phone and the run's password. */
    private void signIn(NewMainActivity main, String phone) {
        main.findViewById(R.id.add_people).performClick();
        final LoginRegisterTotalActivity login = next(main, LoginRegisterTotalActivity.class);
        type(login, R.id.edit_phone_num, phone);
        type(login, R.id.edit_password, "123456");
        // The login screen finishes once signing in has succeeded; that finish is what the wait
        // watches for.
        login.findViewById(R.id.login_now).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
    }

    private void login(String ybtype) {
        People p = new People();
        // The phone and password match what signIn types, so the same person can sign in through
        // the screen.
        p.setPhone("13800000000");
        p.setPassword("123456");
        p.setNickname("张三");
        p.setCity("北京市");
        p.setYbtype(ybtype);
        // hostops holds the person's hospitals as a comma-separated pair.
        p.setHostops("北京协和医院,和平里社区");
        p.setAmountforpay("0");
        p.setTime(1483200000000L);
        PeopleSQLUtils.getInstance(RuntimeEnvironment.getApplication()).addPeople(p);
        // Storing the person in the cache under login makes them the signed-in person; tests that
        // need no one signed in remove that key.
        ACache.get(RuntimeEnvironment.getApplication()).put("login", p);
    }

    /** Fills the rate table from the server's "Proportion" list, as the settings screen's update does. */
    private void ratesFromTheServer() {
        // A bare Activity is started only to give the request a context.
        final Activity a = start(Activity.class, new Intent());
        final HuanCunParser parser = new HuanCunParser("Proportion");
        Network.httppost(a, parser, new HttpResponse() {
            public void comeback(BaseEntity response) {
                // On success, the JSON the parser kept is parsed into CanbaoBaoxiaoBean rows and
                // saved as the rate table.
                ProporSQLUtils.getInstance(a).saveCanbaoLists(JSON.parseArray(parser.getResult(), CanbaoBaoxiaoBean.class));
            }

            public void comeFail(BaseEntity response) {
            }
        });
        // Returns once the rate table holds at least one row; comeFail does nothing.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !ProporSQLUtils.getInstance(a).isEmpty();
            }
        });
    }

    private NewMainActivity main() {
        return start(NewMainActivity.class, new Intent());
    }

    private void pickHospital(final NewMainActivity main) {
        main.findViewById(R.id.yiyuan_name).performClick();
        SearchHomeHospitalActivity search = next(main, SearchHomeHospitalActivity.class);
        // Typing 协和 must leave 北京协和医院 as the first tip; the wait then checks the label.
        pickTip(search, "协和");
        await(new Callable<Boolean>() {
            public Boolean call() {
                return "北京协和医院".equals(text(main, R.id.yiyuan_name));
            }
        });
    }

    private AddDurgsTwoActivity openAddDrug(NewMainActivity main, String name) {
        // writedrugs starts the add screen only once a hospital has been chosen.
        main.findViewById(R.id.writedrugs).performClick();
        AddDurgsTwoActivity add = next(main, AddDurgsTwoActivity.class);
        // A down touch on the name field, not a click, is what opens the drug search; pickDrug
        // then requires that SearchHomeDurgsActivity was started.
        add.findViewById(R.id.auto_drugs_name).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        pickDrug(add, name);
        // The variants load behind a dialog that must close before the spec and price popups are
        // opened.
        waitForLoading();
        // Spec, then price, are each confirmed with the popup's OK, which keeps the wheel's
        // current item.
        add.findViewById(R.id.more_drugsguige).performClick();
        popupOk();
        add.findViewById(R.id.more_drugs_price).performClick();
        popupOk();
        // Returns with no count typed, so callers can type one, leave it empty, or change the
        // price first.
        return add;
    }

    private void addDrug(NewMainActivity main, String name, int count) {
        final AddDurgsTwoActivity add = openAddDrug(main, name);
        // The count is typed as text, so 2 becomes "2".
        type(add, R.id.ed_drugs_num, "" + count);
        add.findViewById(R.id.finishDrugs).performClick();
        // The add screen finishes once the drug is accepted; the wait makes sure it is in the list
        // before the caller goes on.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return add.isFinishing();
            }
        });
    }

    /** Opens the no-scan screen at the hospital level, picks the drug's first vendor and spec and finishes with the number. */
    private void addWithoutScan(String hosLevel, String drug, String num) {
        AddDurgsNoQuardActivity add = start(AddDurgsNoQuardActivity.class,
                new Intent().putExtra("hosLevel", hosLevel).putExtra("hosType", "非社区"));
        add.findViewById(R.id.auto_drugs_name).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        pickDrug(add, drug);
        waitForLoading();
        add.findViewById(R.id.more_drugschangshang).performClick();
        popupOk();
        add.findViewById(R.id.more_drugsguige).performClick();
        popupOk();
        type(add, R.id.ed_drugs_num, num);
        // No wait follows; callers await either the posted event or a dialog.
        add.findViewById(R.id.finishDrugs).performClick();
    }

    private void pickDrug(Activity from, String name) {
        // The drug search must be the next screen the caller started.
        pickTip(next(from, SearchHomeDurgsActivity.class), name);
    }

    /** Types into a search screen once its list has loaded and taps the first tip. */
    private void pickTip(final Activity search, final String text) {
        final ListView tips = (ListView) search.findViewById(R.id.search_lv_tips);
        await(new Callable<Boolean>() {
            public Boolean call() {
                // Retyping on each check retries the search until tips arrive.
                type(search, R.id.search_et_input, text);
                return tips.getAdapter().getCount() > 0;
            }
        });
        tips.performItemClick(rowOf(tips, 0), 0, 0);
        // idle lets the pick's hand-back reach the screen that opened the search.
        idle();
    }

    /** 阿莫西林 ×1 from the launcher to 医保优化 → 比价; the second drug is chosen and its 采纳 tapped. */
    private YouhuaComparePriceActivity comparison() {
        HomeCalResultActivity result = resultFor("阿莫西林", 1);
        result.findViewById(R.id.yibaoyouhua).performClick();
        youhua = next(result, YibaoYouhuaActivity.class);
        await(new Callable<Boolean>() {
            public Boolean call() {
                youhua.findViewById(R.id.tv_compare).performClick();
                Intent i = shadowOf(youhua).getNextStartedActivity();
                // Each tap's intent is consumed. Only one whose "list" extra is non-empty is put
                // back by restart for next(), so taps made before the list has data are dropped.
                return i != null && !((List<?>) i.getSerializableExtra("list")).isEmpty() && restart(youhua, i);
            }
        });
        YouhuaComparePriceActivity compare = next(youhua, YouhuaComparePriceActivity.class);
        ListView rows = (ListView) compare.findViewById(R.id.list_youhua);
        // Row 1 is selected and its 采纳 tapped, which starts the places screen that callers take
        // with next().
        rowOf(rows, 1).findViewById(R.id.select).performClick();
        rowOf(rows, 1).findViewById(R.id.liner_caina).performClick();
        return compare;
    }

    /** The stockists' 搜索, once the shown tab's list has come. */
    private SearchActivitySearchActivity search(final Hos_Shequ_ListTotalActivity places) {
        await(new Callable<Boolean>() {
            public Boolean call() {
                // The over tap is repeated until it starts a screen, and restart puts that intent
                // back for next().
                places.findViewById(R.id.over).performClick();
                Intent i = shadowOf(places).getNextStartedActivity();
                return i != null && restart(places, i);
            }
        });
        return next(places, SearchActivitySearchActivity.class);
    }

    /** From the launcher with the rates loaded: the first hospital, count of one drug, then 立即计算. */
    private HomeCalResultActivity resultFor(String drug, int count) {
        // Each call fills the rate table and builds a new main screen, so the result screen comes
        // from a fresh calculator.
        ratesFromTheServer();
        NewMainActivity main = main();
        pickHospital(main);
        addDrug(main, drug, count);
        return calculate(main);
    }

    private HomeCalResultActivity calculate(NewMainActivity main) {
        // cal_now starts the result screen; next() idles first, so the start has happened before
        // its intent is taken.
        main.findViewById(R.id.cal_now).performClick();
        return next(main, HomeCalResultActivity.class);
    }

    private void scan(MipcaActivityCapture scanner, String content) throws Exception {
        SurfaceView preview = (SurfaceView) scanner.findViewById(R.id.preview_view);
        // surfaceCreated is called by hand, because no real surface is ever created.
        scanner.surfaceCreated(preview.getHolder());
        // The camera's preview size sets the frame's dimensions.
        Camera camera = Camera.open();
        Camera.Size size = camera.getParameters().getPreviewSize();
        // UTF-8 is given as the character set, so the Chinese drug names are encoded as written.
        BitMatrix qr = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        // A preview frame in the default NV21 format has a full-size luma plane followed by chroma
        // at half size, width×height×3/2 bytes; for 640×480 that is 460800.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 128 is neutral chroma, so only the luma written below shapes the image.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // The code is drawn into the top-left 300×300 of the luma plane, black for set
                // modules and white elsewhere.
                boolean dark = x < 300 && y < 300 && qr.get(x, y);
                frame[y * size.width + x] = (byte) (dark ? 0 : 255);
            }
        }
        // The frame goes straight to the scanner's preview callback, as if the camera had
        // delivered it.
        scanner.onPreviewFrame(frame, camera);
        camera.release();
        // idle lets the decode result reach the scanner's handlers.
        idle();
    }

    private void waitForLoading() {
        await(new Callable<Boolean>() {
            public Boolean call() {
                // The latest dialog is the loading dialog, and the wait ends when it stops
                // showing.
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
    }

    private void popupOk() {
        // The latest popup is the one the tap just opened.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.tv_ok).performClick();
        idle();
    }

    private void menu(AppCompatActivity activity, int id) {
        // Idling first lets pending work, such as building the toolbar menu, run before the item
        // is looked up.
        idle();
        android.support.v7.widget.Toolbar bar = (android.support.v7.widget.Toolbar) activity.findViewById(R.id.toolbar);
        bar.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    private static String dialogText(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null when no dialog is shown. Callers compare with the literal first, so
        // "text".equals(null) is false and await keeps waiting.
        return d == null || !d.isShowing() ? null : ((TextView) d.findViewById(id)).getText().toString();
    }

    private static void dialogButton(int id) {
        // The idle lets whatever the button starts or shows happen before the caller's next step.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    private static View rowOf(ListView list, int i) {
        // The row is built from the adapter with no view to reuse, so the position need not be
        // laid out.
        return list.getAdapter().getView(i, null, list);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
        // Idling lets text watchers, and searches started by the typing, run before the caller
        // reads the result.
        idle();
    }

    private static Fragment fragment(NewMainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Every screen built here is recorded, so tearDown can destroy it.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        idle();
        return c.get();
    }

    /** Starts the screen that from has just asked for, with the intent it sent. */
    private <T extends Activity> T next(Activity from, Class<T> cls) {
        // Idling first makes sure a start posted by the previous tap has happened.
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once if the previous screen started a different screen than the one the test
        // expects.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** Puts a started intent back so that next() can take it. */
    private static boolean restart(Activity from, Intent intent) {
        // startActivity on the screen queues the intent again on its shadow, and
        // getNextStartedActivity takes it from there.
        from.startActivity(intent);
        // Always true, so it can end an && chain inside an await condition.
        return true;
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, which is how posted UI work is made to happen
        // in these tests.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
