/*
 * Runs whole account journeys screen by screen: each started screen is built from the intent the
 * previous screen started, and server answers are awaited. register creates an account through the
 * wizard's last step without signing in. signIn logs in on a fresh LoginRegisterTotalActivity and
 * returns the People cached under "login" in ACache. Dialog messages are read from txt_msg in
 * ShadowDialog's latest dialog. SMS codes are read by reflection from the screen's private code
 * field, so the tests type what the server sent.
 */
package com.norvania.ybtappcal.ui;

import static com.norvania.ybtappcal.Backend.await;
import static com.norvania.ybtappcal.ui.DrugsSearchActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.norvania.ybtappcal.Backend;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.greendao.People;
import com.norvania.ybtappcal.sql.DrugMZSQLUtils;
import com.norvania.ybtappcal.sql.DrugSearchSQLUtils;
import com.norvania.ybtappcal.sql.HosSearchSQLUtils;
import com.norvania.ybtappcal.sql.PeopleSQLUtils;
import com.norvania.ybtappcal.sql.ProporSQLUtils;
import com.norvania.ybtappcal.utils.ACache;
import com.norvania.ybtappcal.utils.network.OkHttpClientManager;
import com.norvania.ybtappcal.widget.wheelview.WheelView;
import com.squareup.okhttp.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

/** Sign-up, sign-in, password reset, personal centre and settings, as the user goes, with the replacement server up. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() throws Exception {
        Backend.up();
    }

    @Test
    public void signUpThroughTheWizardThenSignIn() throws Exception {
        LoginRegisterTotalActivity total = Robolectric.setupActivity(LoginRegisterTotalActivity.class);
        ((ViewGroup) total.findViewById(R.id.segment_control)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("手机注册", text(total, R.id.toolbar_title));
        type(total, R.id.edit_phone_num, "13900000001");
        total.findViewById(R.id.send_yanzhen).performClick();
        type(total, R.id.edit_yanzhengma, smsCode(fragment(total, "com.norvania.ybtappcal.fragment.RegisterFragment")));
        type(total, R.id.edit_password, "secret1");
        type(total, R.id.edit_nickname, "小王");
        total.findViewById(R.id.chexk_read).performClick();
        total.findViewById(R.id.register_now).performClick();

        // Only the sex screen gets a choice; year, city and type keep their defaults, which the
        // final People shows as 1990, 北京市 and ZZ00.
        Activity sex = next(total, SelectSexActivity.class);
        sex.findViewById(R.id.nan).performClick();
        sex.findViewById(R.id.over).performClick();
        Activity year = next(sex, DateSelectActivity.class);
        year.findViewById(R.id.over).performClick();
        Activity city = next(year, CitySelectActivity.class);
        city.findViewById(R.id.over).performClick();
        Activity type = next(city, SelectCanBaoClassActivity.class);
        type.findViewById(R.id.over).performClick();
        final Activity hospitals = next(type, AddDingdianHospitalActivity.class);
        assertEquals("北京市", hospitals.getIntent().getStringExtra("CITY"));
        assertEquals("跳过", text(hospitals, R.id.over));
        // A DOWN touch on the hospital field, not a click, opens the search screen; the IME search
        // action fills the field and turns the button label from 跳过 to 下一步.
        hospitals.findViewById(R.id.ed_ddhospital1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Activity search = next(hospitals, SearchActivityActivity.class);
        type(search, R.id.search_et_input, "北京协和医院");
        ((EditText) search.findViewById(R.id.search_et_input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("北京协和医院", text(hospitals, R.id.ed_ddhospital1));
        assertEquals("下一步", text(hospitals, R.id.over));
        hospitals.findViewById(R.id.over).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return hospitals.isFinishing();
            }
        });
        // Finishing the hospital screen ends the sign-up, and that screen then starts
        // LoginRegisterTotalActivity.
        assertEquals(LoginRegisterTotalActivity.class.getName(), shadowOf(hospitals).getNextStartedActivity().getComponent().getClassName());

        // A wrong password must show the failure dialog; the right one returns every wizard choice
        // plus the nickname, and the local People table holds the same nickname in its first row.
        signIn("13900000001", "wrong");
        assertEquals("登录失败, 请确认信息后重试", dialogText());
        People people = signIn("13900000001", "secret1");
        assertEquals("小王", people.getNickname());
        assertEquals("北京市", people.getCity());
        assertEquals("1990", people.getYear());
        assertEquals("ZZ00", people.getYbtype());
        assertEquals("北京协和医院", people.getHostops());
        assertEquals("小王", PeopleSQLUtils.getInstance(RuntimeEnvironment.application).getPeople().get(0).getNickname());
    }

    @Test
    public void signInOnTheMainScreensAccountTabKeepsTheMainScreen() throws Exception {
        // register only creates the account; signing in from the account tab must store the login
        // in ACache while the main screen stays open.
        register("13900000005", "secret5");
        final NewMainActivity main = Robolectric.setupActivity(NewMainActivity.class);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("account");
        ShadowLooper.idleMainLooper();
        type(main, R.id.edit_phone_num, "13900000005");
        type(main, R.id.edit_password, "secret5");
        main.findViewById(R.id.login_now).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return ACache.get(main).getAsObject("login") != null;
            }
        });
        assertFalse(main.isFinishing());
    }

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        register("13900000002", "oldpass");
        LoginRegisterTotalActivity total = Robolectric.setupActivity(LoginRegisterTotalActivity.class);
        total.findViewById(R.id.forget_pass).performClick();
        Activity reset = next(total, ChangePassActivity.class);
        type(reset, R.id.edit_phone_num, "13900000002");
        reset.findViewById(R.id.send_yanzhen).performClick();
        type(reset, R.id.edit_yanzhenma, smsCode(reset));
        // A 3-character password must be refused with the under-6 message; newpass, 7 characters,
        // is accepted, after which the old password fails and the new one signs in.
        type(reset, R.id.edit_password, "123");
        reset.findViewById(R.id.ok_button).performClick();
        assertEquals("密码不能小于6位", dialogText());
        type(reset, R.id.edit_password, "newpass");
        reset.findViewById(R.id.ok_button).performClick();
        waitForDialog("密码修改成功");

        signIn("13900000002", "oldpass");
        assertEquals("登录失败, 请确认信息后重试", dialogText());
        assertEquals("13900000002", signIn("13900000002", "newpass").getPhone());
    }

    @Test
    public void profileEditReachesTheServerAndShowsBack() throws Exception {
        register("13900000003", "secret3");
        signIn("13900000003", "secret3");
        PersonalCenterActivity centre = Robolectric.setupActivity(PersonalCenterActivity.class);
        assertEquals("北京市", text(centre, R.id.edit_canbao_city));
        centre.findViewById(R.id.edit_canbao_city).performClick();
        Activity city = next(centre, CitySelectActivity.class);
        ((WheelView) city.findViewById(R.id.id_city)).setCurrentItem(2);
        city.findViewById(R.id.over).performClick();
        assertEquals("上海市", text(centre, R.id.edit_canbao_city));
        centre.findViewById(R.id.save_canbao).performClick();
        waitForDialog("保存成功");

        assertEquals("上海市", signIn("13900000003", "secret3").getCity());
        centre = Robolectric.setupActivity(PersonalCenterActivity.class);
        assertEquals("上海市", text(centre, R.id.edit_canbao_city));
    }

    @Test
    public void savedPrescriptionDateOpensWithItsDrugsAndIsDeleted() throws Exception {
        register("13900000006", "secret6");
        signIn("13900000006", "secret6");
        final int[] saved = new int[1];
        // Each entry is "Class:Name": the first part is the record type for the Class field and
        // the second the drug name, all with one phone and one date. The empty onError leaves
        // saved unchanged, so a failed post never ends the wait.
        for (String record : new String[]{"PrescriptionAdd:阿莫西林胶囊", "MedicationAdd:复方丹参片", "PrescriptionAdd:阿托伐他汀钙片"}) {
            OkHttpClientManager.postAsyn("http://app.service.example", "{\"Class\":\"" + record.split(":")[0] + "\",\"Personphone\":\"13900000006\","
                    + "\"Name\":\"" + record.split(":")[1] + "\",\"AmountMonryForPay\":\"2.5\",\"Date\":\"2017-03-01 09:30:00\"}", new OkHttpClientManager.ResultCallback<String>() {
                public void onError(Request request, Exception e) {
                }

                public void onResponse(String response) {
                    saved[0]++;
                }
            });
            // The count is copied to a local first because the lambda can only capture effectively
            // final locals; saved itself is an array for the same reason.
            int count = saved[0];
            await(() -> saved[0] > count); // one after another, so that the server keeps them in this order
        }
        PersonalCenterActivity centre = Robolectric.setupActivity(PersonalCenterActivity.class);
        centre.findViewById(R.id.button_two).performClick();
        ShadowLooper.idleMainLooper();
        final GridView dates = (GridView) centre.findViewById(R.id.danan_grid);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return dates.getAdapter() != null && dates.getAdapter().getCount() == 1;
            }
        });
        // The single date cell opens the records screen titled with that date; there are five
        // rows, a prescription heading with its two drugs in posting order, then a medication
        // heading with its drug.
        dates.performItemClick(null, 0, 0);
        Activity records = next(centre, BendiDanganctivity.class);
        assertEquals("2017-03-01 09:30:00", text(records, R.id.toolbar_title));
        ListView rows = (ListView) records.findViewById(R.id.list_dangan);
        await(() -> rows.getAdapter().getCount() == 5);
        String[] shown = {"我的处方", "阿莫西林胶囊", "阿托伐他汀钙片", "我的用药", "复方丹参片"};
        for (int i = 0; i < 5; i++) {
            // Headings start with 我的 and are read from tv_chufang; drug rows are read from
            // drugs_name.
            assertEquals(shown[i], DrugsSearchActivityTest.text(row(records, R.id.list_dangan, i), shown[i].startsWith("我的") ? R.id.tv_chufang : R.id.drugs_name));
        }
        // The posted amount of 2.5 shows with two decimals on the last row, as 2.50.
        assertEquals("自付金额:2.50", DrugsSearchActivityTest.text(row(records, R.id.list_dangan, 4), R.id.zifu_money));
        records.findViewById(R.id.tv_delete).performClick();
        // Deleting on the records screen must empty the centre's date grid, which is read straight
        // away with no wait.
        assertEquals(0, dates.getAdapter().getCount());
    }

    @Test
    public void aboutShowsTheVersionAndOpensItsPages() {
        AboutUsActivity about = Robolectric.setupActivity(AboutUsActivity.class);
        // The version text and the disclaimer page's url extra are fixed values; the weixin item
        // shows a dialog whose message is the copy_text string.
        assertEquals("V  1.0", text(about, R.id.tv_version));
        about.findViewById(R.id.liner_mianze).performClick();
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.vendor-app.example/explain/contract.html", page.getStringExtra("url"));
        about.findViewById(R.id.ybt_weixin).performClick();
        assertEquals(about.getString(R.string.copy_text), dialogText());
    }

    @Test
    public void settingsDownloadFillsTheFourTables() throws Exception {
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        // The data download must fill all four local tables before its success dialog; the update
        // check after it must report that the app is already the newest version.
        setting.findViewById(R.id.update_shuju).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !DrugSearchSQLUtils.getInstance(RuntimeEnvironment.application).isEmpty()
                        && !HosSearchSQLUtils.getInstance(RuntimeEnvironment.application).isEmpty()
                        && !DrugMZSQLUtils.getInstance(RuntimeEnvironment.application).isEmpty()
                        && !ProporSQLUtils.getInstance(RuntimeEnvironment.application).isEmpty();
            }
        });
        waitForDialog("更新成功");
        setting.findViewById(R.id.update_app).performClick();
        waitForDialog("已经是最新版本了");
    }

    @Test
    public void olderSignUpEndRegistersAndKeepsThePerson() throws Exception {
        // The older last wizard step gets every choice as extras and takes only name, phone and
        // password; the two-hospital list comes back from sign-in as one comma-separated string.
        Intent intent = new Intent(RuntimeEnvironment.application, AddPeopleNameActivity.class).putExtra("SEX", "NAN")
                .putExtra("YEAR", "1975").putExtra("CANBAO", "ZZ00").putExtra("CITY", "北京市")
                .putExtra("HOSPITAL", new ArrayList<String>(Arrays.asList("甲医院", "乙医院")));
        final Activity last = Robolectric.buildActivity(AddPeopleNameActivity.class, intent).setup().get();
        type(last, R.id.ed_peoplename, "老赵");
        type(last, R.id.ed_phoneNum, "13900000007");
        type(last, R.id.ed_password, "secret7");
        last.findViewById(R.id.over).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return last.isFinishing();
            }
        });
        assertEquals("老赵", PeopleSQLUtils.getInstance(last).getPeople().get(0).getNickname());
        assertEquals("甲医院,乙医院", signIn("13900000007", "secret7").getHostops());
    }

    @Test
    public void signUpRefusesTakenPhoneUnreadAgreementAndWrongCode() throws Exception {
        LoginRegisterTotalActivity total = Robolectric.setupActivity(LoginRegisterTotalActivity.class);
        ((ViewGroup) total.findViewById(R.id.segment_control)).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        // The phone used here must already be registered on the server, so the code request only
        // gets a toast. Registering before the agreement is ticked shows its dialog, and after
        // ticking a made-up code fails with no screen started.
        type(total, R.id.edit_phone_num, "13800000000");
        total.findViewById(R.id.send_yanzhen).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return "手机号已被注册，请更换".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        total.findViewById(R.id.register_now).performClick();
        assertEquals("请先阅读医保通用户协议", dialogText());
        total.findViewById(R.id.chexk_read).performClick();
        type(total, R.id.edit_yanzhengma, "000000");
        total.findViewById(R.id.register_now).performClick();
        assertEquals("验证码不正确", dialogText());
        assertEquals(null, shadowOf(total).getNextStartedActivity());
    }

    @Test
    public void nicknameEditIsKeptAndHospitalsEditJoinsWithCommas() throws Exception {
        register("13900000004", "secret4");
        signIn("13900000004", "secret4");
        PersonalCenterActivity centre = Robolectric.setupActivity(PersonalCenterActivity.class);
        // button_three shows the nickname editor, and the saved nickname must reach the cached
        // login; button_one shows the insurance part, where the hospital editor started with the
        // gr extras returns five names that the save sends joined by commas.
        centre.findViewById(R.id.button_three).performClick();
        ShadowLooper.idleMainLooper();
        type(centre, R.id.edit_nickname, "老李");
        centre.findViewById(R.id.change_ok).performClick();
        waitForDialog("保存成功");
        assertEquals("老李", ((People) ACache.get(centre).getAsObject("login")).getNickname());

        centre.findViewById(R.id.button_one).performClick();
        ShadowLooper.idleMainLooper();
        Intent edit = new Intent(centre, AddDingdianHospitalActivity.class).putExtra("gr", "gr").putExtra("gr_hos", "甲医院,乙医院,丙医院,丁医院,戊医院");
        Robolectric.buildActivity(AddDingdianHospitalActivity.class, edit).setup().get().findViewById(R.id.over).performClick();
        centre.findViewById(R.id.save_canbao).performClick();
        waitForDialog("保存成功");
        assertEquals("甲医院,乙医院,丙医院,丁医院,戊医院", signIn("13900000004", "secret4").getHostops());
    }

    /** Signs up in the wizard's last step, the one that sends Register. */
    private static void register(String phone, String password) throws Exception {
        // The extras take the place of the earlier wizard steps; the nickname is n plus the phone,
        // for example n13900000004. Clicking over with no hospital chosen registers and finishes
        // the screen.
        Intent intent = new Intent(RuntimeEnvironment.application, AddDingdianHospitalActivity.class)
                .putExtra("SEX", "NV").putExtra("YEAR", "1980").putExtra("CITY", "北京市").putExtra("CANBAO", "ZZ00")
                .putExtra("phonenum", phone).putExtra("password", password).putExtra("nickName", "n" + phone);
        final Activity last = Robolectric.buildActivity(AddDingdianHospitalActivity.class, intent).setup().get();
        last.findViewById(R.id.over).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return last.isFinishing();
            }
        });
    }

    private static People signIn(String phone, String password) throws Exception {
        final LoginRegisterTotalActivity total = Robolectric.setupActivity(LoginRegisterTotalActivity.class);
        type(total, R.id.edit_phone_num, phone);
        type(total, R.id.edit_password, password);
        // Resetting ShadowDialog first keeps a dialog from an earlier step from ending the wait.
        // The wait ends on a finished screen for success or on a dialog for failure. The cached
        // login is returned either way, so after a failed sign-in it is whatever was cached
        // before, possibly null.
        ShadowDialog.reset();
        total.findViewById(R.id.login_now).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return total.isFinishing() || ShadowDialog.getLatestDialog() != null;
            }
        });
        return (People) ACache.get(total).getAsObject("login");
    }

    /** The code the server sent, as the screen keeps it once the SMS request is answered. */
    private static String smsCode(final Object screen) throws Exception {
        // getDeclaredField looks only at the object's own class, so the code field must be
        // declared there and not in a superclass; the wait ends once the field is no longer null.
        final Field code = screen.getClass().getDeclaredField("code");
        code.setAccessible(true);
        await(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return code.get(screen) != null;
            }
        });
        return (String) code.get(screen);
    }

    private static Fragment fragment(AppCompatActivity activity, String name) {
        // getFragments can hold null entries, hence the check; when no fragment has that class
        // name, the test fails with the name as its message.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f != null && f.getClass().getName().equals(name)) return f;
        }
        throw new AssertionError(name);
    }

    private static Activity next(Activity from, Class<? extends Activity> expected) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started screen
        // can be taken only once; building from that exact intent passes its extras along.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitForDialog(final String message) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                // The wait ends only when the latest dialog shows this exact message; a dialog
                // with another message keeps it waiting.
                return ShadowDialog.getLatestDialog() != null && message.equals(dialogText());
            }
        });
    }

    /** The message of the last dialog shown. */
    private static String dialogText() {
        // A dialog without txt_msg yields "", so a comparison fails instead of throwing; a missing
        // dialog still throws on getLatestDialog's null.
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg);
        return message == null ? "" : message.getText().toString();
    }
}
