package com.norvania.ybtappcal.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转
 */
public class Intents {
    /**
     * The activity is named by a string, so there is no compile-time check; if that class is not
     * declared, startActivity throws ActivityNotFoundException.
     */
    private static final String MINE_WITHDRAW_RETURN = "com.norvania.ybtappcal.activity.mine.withdraw.MineWithdrawReturnActivity";

    /** 提现页，bundle作为extras */
    public static void openMineWithdrawReturnActivity(Activity activity, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClassName(activity, MINE_WITHDRAW_RETURN);
        // A null bundle just starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }
}
