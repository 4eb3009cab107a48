/*
 * Lists the devices linked to the user's phone number, reloading them from the server on every
 * resume, and opens a detail screen chosen by device type. Type 0 opens DeviceInfoActivity; any
 * other type opens DeviceInfo2Activity with the device number and id as extras. The add row opens
 * DeviceManageTypeActivity. Two RxBus subscriptions push T1 and T2 online state into the adapter.
 * The adapter is built over mList, so every refresh clears and refills that same list and then
 * notifies the adapter.
 */
package com.welsavel.android.ui.device;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.DeviceListAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.GetByPhoneResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.msg.OnlineChangeMsg;
import com.welsavel.android.msg.OnlineChangeMsgT2;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.SetParamsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

public class DeviceManageListActivity extends BaseDbActivity {

    @BindView(R.id.recyview)
    RecyclerView recyview;
    DeviceListAdapter mAdapter;
    /**
     * This list is handed to the adapter; assigning a new list here instead of clearing and
     * refilling it would leave the adapter showing the old rows.
     */
    List<GetByPhoneResponse.DeviceMatchInfoBean> mList = new ArrayList<>();
    @BindView(R.id.rl_add_device)
    RelativeLayout rl_add_device;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_manager_list;
    }

    @Override
    public void initViewAndData() {
        setTitle(getResources().getString(R.string.title_used_device_info));

        rl_add_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(DeviceManageListActivity.this, DeviceManageTypeActivity.class));
            }
        });

        // The adapter is created only once, so a repeated initViewAndData keeps the same adapter
        // and click handler.
        if (mAdapter == null) {
            mAdapter = new DeviceListAdapter(R.layout.adapter_manager_device_list, mList);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent;
                    // For example, a row with deviceType 0 opens DeviceInfoActivity with no
                    // extras, while deviceType 1 or 2 opens DeviceInfo2Activity with the row's
                    // deviceNumber and its id.
                    if (mList.get(position).getDeviceType() == 0) {
                        intent = new Intent(DeviceManageListActivity.this, DeviceInfoActivity.class);
                    } else {
                        intent = new Intent(DeviceManageListActivity.this, DeviceInfo2Activity.class);
                        intent.putExtra("deviceNumber", mList.get(position).getDeviceNumber());
                        // The id goes out as a String by concatenation, e.g. 42 becomes "42", so
                        // the receiver must read it as a string extra.
                        intent.putExtra("deviceId", mList.get(position).getId() + "");
                    }
                    startActivity(intent);
                }
            });
        }

        recyview.setLayoutManager(new LinearLayoutManager(this));
        recyview.setAdapter(mAdapter);

        // Each message sets the adapter's T1 flag to exactly the message's online value; the T2
        // subscription below does the same for OnlineChangeMsgT2.
        RxBus.getDefault().subscribe(this, new RxBus.Callback<OnlineChangeMsg>() {
            @Override
            public void onEvent(OnlineChangeMsg object) {
                if (object.isbOnline()) {
                    mAdapter.setT1OnLine(true);
                } else {
                    mAdapter.setT1OnLine(false);
                }
            }
        });
        RxBus.getDefault().subscribe(this, new RxBus.Callback<OnlineChangeMsgT2>() {
            @Override
            public void onEvent(OnlineChangeMsgT2 object) {
                if (object.isbOnline()) {
                    mAdapter.setT2OnLine(true);
                } else {
                    mAdapter.setT2OnLine(false);
                }
            }
        });
    }

    private void getByPhone() {
        // The phone number from GlobalVariable is the lookup key; the params map is sent empty as
        // the request body.
        String phoneNumber = GlobalVariable.getPhone(this);
        HashMap<String, String> params = new HashMap<>();
        request(ApiProvider.getInstance(this).DFService.getByPhone(phoneNumber,
                SetParamsUtil.getRequestBodyfromParam(this, params)), new BaseSubscriber<GetByPhoneResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The dialog is dismissed here on failure; on success dismissal is left to the
                // base subscriber.
                dismissDialog();
            }

            @Override
            public void onNext(GetByPhoneResponse response) {
                super.onNext(response);
                // The list is replaced only when the code is success and rows is non-null; an
                // error code or null rows keeps the previous list, while an empty rows list clears
                // it.
                if (response.getCode() == BaseResponse.CODE_SUCCESS) {
                    if (response.getRows() != null) {
                        mList.clear();
                        mList.addAll(response.getRows());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on each resume makes a device added in DeviceManageTypeActivity appear on
        // return without any explicit callback.
        getByPhone();
    }
}
