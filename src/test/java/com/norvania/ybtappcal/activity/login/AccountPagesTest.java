/*
 * Exercises the login and profile screens against the test backend: registration must reject a
 * code that is not the server's, a phone is given a password and signed in, feedback is sent after
 * signing in, and rebinding the phone signs the user out. SMS codes are read from
 * BackendServer.smsCode, so the typed code is exactly what the server issued. signUpAndIn goes
 * through SetPasswordActivity and then LoginActivity and is shared by three tests. Each test uses
 * its own phone number.
 */
package com.norvania.ybtappcal.activity.login;

import static com.norvania.ybtappcal.Backend.await;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.norvania.server.BackendServer;
import com.norvania.ybtappcal.Backend;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.my.BindPhoneActivity;
import com.norvania.ybtappcal.activity.my.FeedBackActivity;
import com.norvania.ybtappcal.util.SharePreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountPagesTest {

    @Before
    public void setUp() throws Exception {
        Backend.up();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Reads a preference with "" as the default, so a key that is missing compares equal to the
     * empty string; the rebind test depends on that.
     */
    static Object pref(String key) {
        return SharePreferenceUtil.get(RuntimeEnvironment.getApplication(), key, "");
    }

    @Test
    public void registrationTakesOnlyTheServersCode() throws Exception {
        final String phone = "13609090001";
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_register_phone, phone);
        register.findViewById(R.id.ttv_register_getcode).performClick();
        // The wait ends once the server has a code on record for this phone; ticking the agreement
        // box leaves the code as the only thing that decides the outcome.
        await(() -> BackendServer.smsCode(phone) != null);
        ((CheckBox) register.findViewById(R.id.cb_register)).setChecked(true);

        // Prefixing the code with x makes it wrong for sure, so the error toast appears and no
        // screen starts; after that the exact server code must open SetPasswordActivity carrying
        // the phone.
        type(register, R.id.et_register_yanzhengma, "x" + BackendServer.smsCode(phone));
        register.findViewById(R.id.bt_register).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("验证码不正确"));
        assertNull(shadowOf(register).getNextStartedActivity());

        type(register, R.id.et_register_yanzhengma, BackendServer.smsCode(phone));
        register.findViewById(R.id.bt_register).performClick();
        // peek leaves the intent in the queue, so getNextStartedActivity below still returns it.
        await(() -> shadowOf(register).peekNextStartedActivity() != null);
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(phone, next.getStringExtra("phone"));
    }

    /** Sets the password of a verified phone, then signs in with it. */
    static void signUpAndIn(String phone) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPasswordActivity.class).putExtra("phone", phone);
        SetPasswordActivity setPassword = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
        type(setPassword, R.id.et_set_password, "secret1");
        type(setPassword, R.id.et_set_password_again, "secret1");
        setPassword.findViewById(R.id.bt_set_password).performClick();
        // Saving the password finishes the screen and starts LoginActivity; the login screen is
        // then built from that same intent.
        await(setPassword::isFinishing);
        Intent login = shadowOf(setPassword).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        LoginActivity signIn = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        type(signIn, R.id.et_login_phone, phone);
        type(signIn, R.id.et_login_password, "secret1");
        signIn.findViewById(R.id.bt_login_thisd_anim).performClick();
        // The login screen finishing is the only sign the test takes that sign-in went through;
        // the callers check the preferences afterwards.
        await(signIn::isFinishing);
    }

    @Test
    public void signInWritesThePreferences() throws Exception {
        signUpAndIn("13609090002");
        // islogin is read with false as the default, so a missing key fails the check; uid only
        // has to be non-empty.
        assertEquals(true, SharePreferenceUtil.get(RuntimeEnvironment.getApplication(), "islogin", false));
        assertEquals("13609090002", pref("phone"));
        assertTrue(!pref("uid").toString().isEmpty());
    }

    @Test
    public void feedbackAfterSigningInFromTheFeedbackScreenReachesTheServer() throws Exception {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Opening feedback without a sign-in starts LoginActivity first; the same feedback screen
        // stays open and is used after signUpAndIn.
        assertEquals(LoginActivity.class.getName(), shadowOf(feedback).getNextStartedActivity().getComponent().getClassName());
        signUpAndIn("13609090003");
        type(feedback, R.id.et_feedback, "希望增加更多城市");
        feedback.findViewById(R.id.bt_feedback).performClick();
        await(feedback::isFinishing);
        assertEquals("反馈成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reboundPhoneSignsOut() throws Exception {
        signUpAndIn("13609090004");
        final String newPhone = "13609090005";
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        type(bind, R.id.et_bind_phone, newPhone);
        bind.findViewById(R.id.ttv_bind_phone_getcode).performClick();
        await(() -> BackendServer.smsCode(newPhone) != null);
        // A wrong code shows the two-button prompt popup, not a toast; the right code then
        // finishes the screen, clears the phone preference and sets islogin to false.
        type(bind, R.id.et_bind_phone_yanzhengma, "x");
        bind.findViewById(R.id.bt_bind_phone).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View prompt = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("验证码不正确", ((TextView) prompt.findViewById(R.id.tv_two_bt_content)).getText().toString());
        type(bind, R.id.et_bind_phone_yanzhengma, BackendServer.smsCode(newPhone));
        bind.findViewById(R.id.bt_bind_phone).performClick();
        await(bind::isFinishing);
        assertEquals("", pref("phone"));
        // islogin is read with true as the default here, so a key that is missing would fail the
        // check instead of passing it.
        assertEquals(false, SharePreferenceUtil.get(RuntimeEnvironment.getApplication(), "islogin", true));
        assertEquals(LoginActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        signUpAndInAgain(newPhone);
    }

    /** The server now knows the user under the new phone. */
    private static void signUpAndInAgain(String phone) throws Exception {
        // Unlike signUpAndIn, LoginActivity is built without an intent and only signs in, using
        // the password set before the rebind; the stored phone must then be the new one.
        LoginActivity signIn = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(signIn, R.id.et_login_phone, phone);
        type(signIn, R.id.et_login_password, "secret1");
        signIn.findViewById(R.id.bt_login_thisd_anim).performClick();
        await(signIn::isFinishing);
        assertEquals(phone, pref("phone"));
    }
}
