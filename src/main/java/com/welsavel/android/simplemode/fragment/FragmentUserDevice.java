/*
 * Lists the devices bound to the user's phone and opens a detail screen for the one tapped. The
 * shared list mList feeds DeviceListAdapter; getByPhone replaces its contents from the server.
 * Every screen started from here uses request code 0, so onActivityResult reloads the list
 * whenever any of them returns. Two RxBus subscriptions push online state for two device kinds
 * into the adapter.
 */
package com.welsavel.android.simplemode.fragment;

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
import com.welsavel.android.ui.device.DeviceInfo2Activity;
import com.welsavel.android.ui.device.DeviceInfoActivity;
import com.welsavel.android.ui.device.DeviceManageTypeActivity;
import com.welsavel.android.utils.SetParamsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

public class FragmentUserDevice extends BaseFragment {


    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.rl_add_device)
    RelativeLayout rl_add_device;

    /**
     * Backing list owned by the fragment and handed to the adapter; it is cleared and refilled in
     * place so the adapter keeps the same reference.
     */
    List<GetByPhoneResponse.DeviceMatchInfoBean> mList = new ArrayList<>();
    DeviceListAdapter mAdapter;
    @Override
    public int setContent() {
        return R.layout.fragment_user_device;
    }

    @Override
    public void initViewAndData() {
        rl_add_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(getContext(), DeviceManageTypeActivity.class),0);
            }
        });

        // The adapter is created once per fragment instance and reused if the view is rebuilt; the
        // item listener reads mList, which it shares with the adapter.
        if (mAdapter == null) {
            mAdapter = new DeviceListAdapter(R.layout.adapter_manager_device_list, mList);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent;
                    // Device type 0 opens DeviceInfoActivity with no extras; any other type opens
                    // DeviceInfo2Activity with the device number and the id passed as a string,
                    // e.g. id 7 becomes "7".
                    if (mList.get(position).getDeviceType() == 0) {
                        intent=new Intent(getContext(), DeviceInfoActivity.class);
                    } else {
                        intent = new Intent(getContext(), DeviceInfo2Activity.class);
                        intent.putExtra("deviceNumber", mList.get(position).getDeviceNumber());
                        intent.putExtra("deviceId", ""+mList.get(position).getId());
                    }
                    // Code 0 makes onActivityResult reload the list when the detail screen closes,
                    // whatever its result.
                    startActivityForResult(intent,0);
                }
            });
        }
        recyview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyview.setAdapter(mAdapter);
        // Subscriptions are keyed on this fragment; an OnlineChangeMsg only sets the adapter's T1
        // online flag to the message's value.
        RxBus.getDefault().subscribe(FragmentUserDevice.this, new RxBus.Callback<OnlineChangeMsg>() {
            @Override
            public void onEvent(OnlineChangeMsg msg) {
                 if (msg.isbOnline()) {
                     mAdapter.setT1OnLine(true);
                 } else {
                     mAdapter.setT1OnLine(false);
                 }
            }
        });

        RxBus.getDefault().subscribe(FragmentUserDevice.this, new RxBus.Callback<OnlineChangeMsgT2>() {
            @Override
            public void onEvent(OnlineChangeMsgT2 msg) {
                if (msg.isbOnline()) {
                    mAdapter.setT2OnLine(true);
                } else {
                    mAdapter.setT2OnLine(false);
                }
            }
        });

        // Runs after the adapter is attached, so the reply's notifyDataSetChanged reaches a
        // RecyclerView that is already showing the list.
        getByPhone();
    }
    /**
     * Sends the stored phone with an empty parameter map; on error only the base handling and
     * dismissDialog run, so the list keeps its last contents.
     */
    private void getByPhone() {
        String phoneId = GlobalVariable.getPhone(getActivity());
        HashMap<String, String> params = new HashMap<>();
        request(ApiProvider.getInstance(getContext()).DFService.getByPhone(phoneId, SetParamsUtil.getRequestBodyfromParam(getContext(), params)), new BaseSubscriber<GetByPhoneResponse>(getActivity()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
            }

            @Override
            public void onNext(GetByPhoneResponse response) {
                super.onNext(response);
                // The list is replaced only on a success code with non-null rows; any other reply
                // leaves the current devices shown.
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
    public void onActivityResult( int requestCode, int resultCode, Intent data) {
        // Covers both the add-device screen and either detail screen, since all three use code 0.
        if (requestCode == 0) {
            getByPhone();
        }
    }
}
