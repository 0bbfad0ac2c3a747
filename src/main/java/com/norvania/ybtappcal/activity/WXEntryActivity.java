/*
 * Reuses the Umeng WeChat callback screen, adding no code of its own.
 */
package com.norvania.ybtappcal.activity;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
