// Stand-in for Umeng share's com.umeng.weixin.callback.WXCallbackActivity (not served here): the
// WeChat callback entry; with no WeChat SDK there is nothing to hand over, so it closes at once.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
