/*
 * Reuses the Umeng Weibo share callback screen, adding no code of its own.
 */
package com.norvania.ybtappcal.activity;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity{
}
