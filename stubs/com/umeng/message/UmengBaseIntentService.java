// Stand-in for the Umeng push SDK (an outside service; the served push AAR lacks part of what the code calls): the push service base that service/MyPushIntentService extends. There is no push channel: a message arrives as an Intent started at the service, with the message JSON in the extra "body".
package com.umeng.message;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class UmengBaseIntentService extends IntentService {

    public UmengBaseIntentService() {
        super("UmengBaseIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        onMessage(this, intent);
    }

    /** Receives each message; the base has nothing to do with it. */
    protected void onMessage(Context context, Intent intent) {
    }
}
