/*
 * Drives two calculator screens under Robolectric: a test caches a People record under the "login"
 * key, opens the screen, clicks the check boxes that pick the visit kind and level, moves
 * seekBarOne to an amount and reads back the reimbursed, self-paid and total texts. Every rate row
 * from setUp carries code ZZ00, which is the ybtype signedInScreen gives its person. The last two
 * tests cache no one, or cache a person without a ybtype.
 */
package com.norvania.ybtappcal.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.norvania.ybtappcal.Backend;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.greendao.CanbaoBaoxiaoBean;
import com.norvania.ybtappcal.greendao.People;
import com.norvania.ybtappcal.sql.ProporSQLUtils;
import com.norvania.ybtappcal.utils.ACache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The outpatient and inpatient calculators over the local rate table. */
@RunWith(RobolectricTestRunner.class)
public class YibaoRulesActivityTest {

    @Before
    public void setUp() {
        Backend.up();
        // The rows are one outpatient row keyed SQ0, with deductible 1800 and ratio 0.9, and four
        // inpatient rows keyed ZY01, with deductible 1300 and bands starting at 1300, 30001, 40001
        // and 100001, so the first band ends at 30000.
        ProporSQLUtils.getInstance(RuntimeEnvironment.getApplication()).saveCanbaoLists(Arrays.asList(
                rate(1L, "门诊", "SQ0", "", "1800", "20000", "0.9"),
                rate(2L, "住院", "ZY01", "1300", "1300", "300000", "0.85"),
                rate(3L, "住院", "ZY01", "30001", "1300", "300000", "0.9"),
                rate(4L, "住院", "ZY01", "40001", "1300", "300000", "0.95"),
                rate(5L, "住院", "ZY01", "100001", "1300", "300000", "0.85")));
    }

    @Test
    public void outpatientAmountIsReimbursedAboveTheDeductible() {
        Activity a = signedInScreen(YibaoRulesActivity.class);
        a.findViewById(R.id.check_shequ).performClick();
        // Picking check_shequ shows the SQ0 row's 1800 before any amount is set.
        assertEquals("1800", text(a, R.id.tv_yibao_value));
        // drag turns 20000 of 40000 into progress 5000000 of 10000000, and the int cast truncates,
        // so on a 400000 bar one step is 0.04.
        drag(a, 20000, 40000);
        // (20000 - 1800) * 0.9 = 16380 is reimbursed, and 20000 - 16380 = 3620 is left to pay.
        assertEquals("16380.00", text(a, R.id.baoxiao_num));
        assertEquals("3620.00", text(a, R.id.pay_byself_num));
        assertEquals("20000.00", text(a, R.id.totle_price_num));

        // The help popup is found through the application shadow and must close from its own
        // tv_close view.
        a.findViewById(R.id.tv_tishi).performClick();
        PopupWindow help = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(help.isShowing());
        help.getContentView().findViewById(R.id.tv_close).performClick();
        assertFalse(help.isShowing());
    }

    @Test
    public void outpatientAmountBelowTheDeductibleGivesNone() {
        Activity a = signedInScreen(YibaoRulesActivity.class);
        a.findViewById(R.id.check_shequ).performClick();
        drag(a, 1000, 40000);
        // 1000 is under the 1800 deductible, so nothing is reimbursed and all of it is self-paid.
        assertEquals("0.00", text(a, R.id.baoxiao_num));
        assertEquals("1000.00", text(a, R.id.pay_byself_num));
    }

    @Test
    public void inpatientAmountIsReimbursedBandByBand() {
        Activity a = signedInScreen(YibaoRules2Activity.class);
        a.findViewById(R.id.chexk_hos).performClick();
        a.findViewById(R.id.check_one_level).performClick();
        drag(a, 50000, 400000);
        // 28700 * 0.85 + 10000 * 0.9 + 10000 * 0.95
        assertEquals("42895.00", text(a, R.id.baoxiao_num));
        // 50000 - 42895 = 7105, with the amount reaching into the third band, which starts at
        // 40001.
        assertEquals("7105.00", text(a, R.id.pay_byself_num));
        // just above a band's upper bound falls in the next band
        drag(a, 30000.4f, 400000);
        // 28700 * 0.85 = 24395 from the first band plus 0.4 * 0.9 = 0.36 from the second gives
        // 24395.36, parsed as a double and compared within 0.02.
        assertEquals(24395.36, Double.parseDouble(text(a, R.id.baoxiao_num)), 0.02);
    }

    @Test
    public void withNobodySignedInNoRuleIsLookedUp() {
        Activity a = Robolectric.setupActivity(YibaoRules2Activity.class);
        a.findViewById(R.id.chexk_hos).performClick();
        a.findViewById(R.id.check_one_level).performClick();
        drag(a, 50000, 400000);
        // The text stays "0" rather than the "0.00" form a computed amount takes, and a dialog is
        // expected instead.
        assertEquals("0", text(a, R.id.baoxiao_num));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aLevelPickedBySomeoneWithNoInsuranceTypeLooksNothingUp() {
        People people = new People();
        people.setPhone("13800000000");
        ACache.get(RuntimeEnvironment.getApplication()).put("login", people);
        Activity a = Robolectric.setupActivity(YibaoRules2Activity.class);
        a.findViewById(R.id.chexk_hos).performClick();
        a.findViewById(R.id.check_one_level).performClick();
        drag(a, 50000, 400000);
        // This person has a phone but no city or ybtype, and the reimbursed text likewise stays
        // "0".
        assertEquals("0", text(a, R.id.baoxiao_num));
    }

    private static Activity signedInScreen(Class<? extends Activity> screen) {
        People people = new People();
        people.setPhone("13800000000");
        people.setCity("北京市");
        people.setYbtype("ZZ00");
        ACache.get(RuntimeEnvironment.getApplication()).put("login", people);
        // The record is cached before setupActivity, which takes the screen through create, start
        // and resume, so it is already there as the screen starts.
        return Robolectric.setupActivity(screen);
    }

    /** Moves the seek bar to the amount, on a bar whose end stands for max. */
    private static void drag(Activity a, float amount, float max) {
        ((SeekBar) a.findViewById(R.id.seekBarOne)).setProgress((int) (amount / max * 10000000));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static CanbaoBaoxiaoBean rate(Long id, String jzlx, String jzyy, String jt1, String qfxe1, String fdje,
                                          String bxbl) {
        // Every row gets code ZZ00 and the same 药品 value, qfxe1 fills two consecutive slots, and
        // the other band columns are empty strings.
        return new CanbaoBaoxiaoBean(id, "ZZ00", jzlx, jzyy, "药品", jt1, "", "", "", "", "", qfxe1, qfxe1, fdje, bxbl);
    }
}
