/*
 * Inherits all WeChat callback handling from WXCallbackActivity, adding nothing.
 */
package com.welsavel.android.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
