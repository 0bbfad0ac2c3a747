/*
 * Shows any text, including a styled CharSequence, as a short toast.
 */
package com.norvania.ybtappcal.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时Toast
 */
public class AppToast {

    public static void showShortText(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
