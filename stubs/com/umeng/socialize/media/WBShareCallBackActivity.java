// Stand-in for the Umeng share SDK (not served here; an outside service): the Weibo callback screen that activity/WBShareActivity extends. No Weibo client calls back here, so it closes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
