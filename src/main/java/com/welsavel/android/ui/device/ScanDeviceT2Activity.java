/*
 * Shows a looping waiting animation while a device is bound elsewhere. When an OnlineBindT2Finish
 * event arrives on RxBus, it stores "true" under bindDeviceSuccess in shared preferences and
 * closes. The animation is started in initViewAndData and stopped in onDestroy.
 */
package com.welsavel.android.ui.device;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.rxbus.RxBus;
import com.welsavel.android.R;
import com.welsavel.android.msg.OnlineBindT2Finish;
import com.welsavel.android.ui.BaseDbActivity;
import com.vondear.rxtool.RxSPTool;

public class ScanDeviceT2Activity extends BaseDbActivity {

    @BindView(R.id.iv_waiting_anim)
    ImageView ivWaitingAnim;
    private AnimationDrawable mWaitingAnim;
    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_device_t2;
    }

    @Override
    public void initViewAndData() {
        setTitle(getResources().getString(R.string.title_scan_device_info));
        // The animation is the image view's background, so the layout must give it an
        // AnimationDrawable background or this cast fails.
        mWaitingAnim = (AnimationDrawable) ivWaitingAnim.getBackground();
        showSearchWaiting(true);

        // The subscription is keyed by this activity as its subscriber.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<OnlineBindT2Finish>() {

            @Override
            public void onEvent(OnlineBindT2Finish o) {
                RxSPTool.putString(ScanDeviceT2Activity.this,"bindDeviceSuccess","true");
                finish();
            }
        });
    }


    private void showSearchWaiting(boolean show) {
        if (show) {
            mWaitingAnim.start();
        } else {
            mWaitingAnim.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the animation when the screen is destroyed; any exception is swallowed so teardown
        // carries on.
        try {
            if (mWaitingAnim != null) {
                mWaitingAnim.stop();
            }
        } catch (Exception e) {
        }
    }
}
