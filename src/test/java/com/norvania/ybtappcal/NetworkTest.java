/*
 * Runs the app's network classes against the replacement backend that Backend.up starts, on a
 * Robolectric main looper. Each asynchronous call writes into a one-slot array, and await idles
 * the looper until that slot is filled. A test therefore clears the slot before its next call.
 */
package com.norvania.ybtappcal;

import static com.norvania.ybtappcal.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norvania.server.BackendServer;
import com.norvania.ybtappcal.bean.BaseEntity;
import com.norvania.ybtappcal.util.JsonUtil;
import com.norvania.ybtappcal.util.MD5ChangeUtile;
import com.norvania.ybtappcal.utils.network.HospitalParser;
import com.norvania.ybtappcal.utils.network.HttpGet;
import com.norvania.ybtappcal.utils.network.HttpResponse;
import com.norvania.ybtappcal.utils.network.Network;
import com.norvania.ybtappcal.utils.network.OkHttpClientManager;
import com.norvania.ybtappcal.volley.BaseService;
import com.norvania.ybtappcal.volley.ServiceResponseCallback;
import com.norvania.ybtappcal.volley.entity.ErrorResponse;
import com.squareup.okhttp.Request;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/** Both server APIs through the app's own network classes. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /**
     * Written by the callbacks; null means no answer yet.
     */
    private final String[] answer = new String[1];

    @Before
    public void setUp() {
        // Before each test this clears the app's singletons; the server is started only the first
        // time.
        Backend.up();
    }

    private final Callable<Boolean> answered = new Callable<Boolean>() {
        @Override
        public Boolean call() {
            return answer[0] != null;
        }
    };

    @Test
    public void classApiThroughNetworkAndOkHttp() throws Exception {
        // Network.httppost takes an activity, so a real one is built first.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final HospitalParser parser = new HospitalParser("Drugs", "阿莫西林胶囊");
        Network.httppost(activity, parser, new HttpResponse() {
            @Override
            public void comeback(BaseEntity resModel) {
                // The parser's result is a JSON array string of rows. "fail" on error makes the
                // JSONArray parse below throw.
                answer[0] = parser.getResult();
            }

            @Override
            public void comeFail(BaseEntity fModel) {
                answer[0] = "fail";
            }
        });
        await(answered);
        JSONArray rows = new JSONArray(answer[0]);
        assertTrue(rows.length() > 0);
        assertEquals("阿莫西林胶囊", rows.getJSONObject(0).getString("Name"));

        // Cleared so await waits for the second answer instead of returning at once.
        answer[0] = null;
        // A login with a bad password; the server answers with Result "0".
        OkHttpClientManager.postAsyn("https://app.medcalc.example", "{\"Class\":\"Login\",\"phone\":\"13800000000\",\"password\":\"bad\"}",
                new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        answer[0] = "error " + e;
                    }

                    @Override
                    public void onResponse(String response) {
                        answer[0] = response;
                    }
                });
        await(answered);
        assertEquals("0", new JSONObject(answer[0]).getString("Result"));
    }

    @Test
    public void smsCodeComesFromTheServer() {
        // Synchronous, so no await is needed. Brackets and quotes are stripped from the array body
        // before comparing it with the code the server made for that phone.
        String body = HttpGet.getJsonContent("http://api.example/api/VerifyCode.php?Phone=13911112222");
        assertEquals(BackendServer.smsCode("13911112222"), body.replaceAll("[\\[\\]\"]", ""));
    }

    @Test
    public void formApiAnswersDoneOrError() throws Exception {
        final JSONObject[] done = new JSONObject[1];
        ServiceResponseCallback callback = new ServiceResponseCallback() {
            @Override
            public void done(String msg, int what, JSONObject response) {
                done[0] = response;
                answer[0] = "done";
            }

            @Override
            public void error(String error) {
                answer[0] = error;
            }
        };
        Map<String, String> params = new HashMap<String, String>();
        params.put("app", "Home");
        params.put("class", "DimSearch");
        // Same sign scheme as CaptureActivity: the MD5 of app and class joined with a fixed
        // suffix.
        params.put("sign", MD5ChangeUtile.Md5_32("HomeDimSearchyibaotongapi"));
        params.put("keyword", "阿托伐他汀");
        params.put("pageIndex", "0");
        // 28 is the what handed back to done, and later inside the error.
        new BaseService().postMap("http://api.example/api", callback, params, 28);
        await(answered);
        assertEquals("done", answer[0]);
        assertEquals("阿托伐他汀钙片", done[0].getJSONObject("data").getJSONArray("info").getJSONObject(0).getString("Name"));

        answer[0] = null;
        // A sign of "0" fails the server's check. error then gets a JSON string that parses to an
        // ErrorResponse with what 28 and isNetError false.
        params.put("sign", "0");
        new BaseService().postMap("http://api.example/api", callback, params, 28);
        await(answered);
        ErrorResponse error = JsonUtil.getModle(answer[0], ErrorResponse.class);
        assertNotNull(error);
        assertEquals(28, error.getWhat());
        assertFalse(error.isNetError());
    }
}
