/*
 * Shows the used-device screen, recolours it for teacher accounts, and keeps the device image's
 * icon and clickability in step with online messages from RxBus. A tap on the scan button opens
 * ScanDeviceActivity and closes this screen. A tap on the device image opens DeviceInfoActivity
 * only when MqttService reports online.
 */
package com.welsavel.android.ui.device;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.welsavel.android.R;
import com.welsavel.android.mqtt.MqttService;
import com.welsavel.android.msg.OnlineChangeMsg;
import com.welsavel.android.ui.BaseDbActivity;

public class DeviceManageActivity extends BaseDbActivity {

    @BindView(R.id.pnl_no_device)
    RelativeLayout pnlNoDevice;
    @BindView(R.id.tv_scan_device)
    TextView tvScanDevice;
    @BindView(R.id.rv_device_info)
    RecyclerView rvDeviceInfo;
    @BindView(R.id.ll_device_info)
    LinearLayout llDeviceInfo;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_device_img)
    ImageView ivDeviceImg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_manage;
    }

    @Override
    public void initViewAndData() {
        setTitle(getResources().getString(R.string.title_used_device_info));

        // The teacher colours are applied once here; later online messages change only the image,
        // not these colours.
        if (isTeacher()) {
            tvDeviceName.setTextColor(getResources().getColor(R.color.teacher_blue));
            tvScanDevice.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_btn_blue_big_teahcer));
        }

        // Device image is only clickable while the device is online
        RxBus.getDefault().subscribe(this, new RxBus.Callback<OnlineChangeMsg>() {
            @Override
            public void onEvent(OnlineChangeMsg object) {
                if (object.isbOnline()) {
                    ivDeviceImg.setClickable(true);
                    ivDeviceImg.setImageDrawable(getResources().getDrawable(R.mipmap.device_bind));
                } else {
                    ivDeviceImg.setImageDrawable(getResources().getDrawable(R.mipmap.device));
                    ivDeviceImg.setClickable(false);

                    // For teachers the generic offline icon set just above is replaced at once, so
                    // the teacher variant is what shows.
                    if (isTeacher()) {
                        ivDeviceImg.setImageResource(R.mipmap.device_teacher);
                    }

                }
            }
        });
    }

    @OnClick({R.id.tv_scan_device, R.id.iv_device_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_scan_device:
                goScanDevice();
                break;
            case R.id.iv_device_img:
                // The online state is checked again at tap time because attaching a click listener
                // makes the image clickable before any online message arrives; without this check
                // a tap while offline would still open the info screen.
                if (MqttService.online()) {
                    startActivity(new Intent(this, DeviceInfoActivity.class));
                }
                break;
        }
    }

    private void goScanDevice() {
        startActivity(new Intent(this, ScanDeviceActivity.class));
        // Finishing removes this screen from the back stack, so backing out of scanning does not
        // return here.
        finish();
    }
}
