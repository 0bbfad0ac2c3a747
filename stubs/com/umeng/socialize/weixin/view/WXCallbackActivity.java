// Stand-in for the Umeng share SDK (not served here; an outside service): the WeChat callback screen that activity/WXEntryActivity extends. No WeChat client calls back here, so it closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
