/*
 * Shows the user's newest phone call and newest text message, and routes taps to the related
 * screens. initViewAndData starts two independent requests through the base fragment's request
 * helper. Each subscriber's onNext writes the first returned record into its own text views, so
 * neither request depends on the other. onClick handles the five bound views: three open
 * activities, one hides the tips banner and one shows a toast.
 */
package com.welsavel.android.simplemode.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.MessageRecordResponse;
import com.welsavel.android.api.response.PhoneRecordResponse;
import com.welsavel.android.ui.device.ImHelpActivity;
import com.welsavel.android.ui.device.MessageRecordActivity;
import com.welsavel.android.ui.device.PhoneRecordActivity;
import com.welsavel.android.utils.SetParamsUtil;

import java.util.HashMap;

import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.BaseSubscriber;

public class FragmentFamilySchool extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.rl_tips)
    RelativeLayout rl_tips;

    @BindView(R.id.tv_new_sms)
    TextView tv_new_sms;
    @BindView(R.id.tv_new_phone)
    TextView tv_new_phone;
    @BindView(R.id.tv_phone_time)
    TextView tv_phone_time;
    @BindView(R.id.tv_call_status)
    TextView tv_call_status;



    private PopupWindow mConversationPopWindow;

    @Override
    public void initViewAndData() {
        getUserPhoneRecord();
        getUserMessageRecord();
    }

    private void getUserPhoneRecord() {

        // The request sends no parameters of its own; SetParamsUtil builds the request body from
        // this empty map and the context.
        HashMap<String, String> map = new HashMap<>();

        request(ApiProvider.getInstance(getContext()).DFService.getUserPhoneRecord(SetParamsUtil.getRequestBodyfromParam(getContext(), map)), new BaseSubscriber<PhoneRecordResponse>(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void onNext(PhoneRecordResponse response) {
                super.onNext(response);

                // Only index 0 of the page is shown; a null or empty page leaves the views with
                // whatever text they already had.
                if (response.getRows().getPageData()!=null&&response.getRows().getPageData().size()>0){
                    tv_new_phone.setText(response.getRows().getPageData().get(0).getCallPhone());
                    tv_phone_time.setText(response.getRows().getPageData().get(0).getCallTime());
                    // Types 1, 2 and 7 show a formatted duration, 3 shows a missed-call text and 5
                    // a rejected text; any other type leaves tv_call_status unchanged.
                    switch (response.getRows().getPageData().get(0).getCallType()) {
                        case 1:
                        case 2:
                        case 7:
                            // A zero or negative duration writes nothing, so convertMill only gets
                            // positive values from here.
                            if (response.getRows().getPageData().get(0).getCallDuration() > 0) {
                                tv_call_status.setText(convertMill(response.getRows().getPageData().get(0).getCallDuration()));
                            }
                            break;
                        case 3:
                            tv_call_status.setText("未接来电");
                            break;
                        case 5:
                            tv_call_status.setText("拒接");
                            break;

                    }
                }


            }
        });
    }

    /*将秒数转换为时分秒文本*/
    public String convertMill(int mill) {
        int hour = 0;
        int minute;
        int second;

        // Whole hours are taken out first and mill keeps the remainder, e.g. 3725 gives hour 1 and
        // mill 125, then minute 2 and second 5.
        if (mill >= 60 * 60) {
            hour = mill / (60 * 60);
            mill = mill % (60 * 60);
        }
        minute = mill / 60;
        second = mill % 60;

        // Leading zero units are dropped: 45 gives "45秒" and 125 gives "2分5秒". Once there are
        // hours, minutes and seconds always show, so 3600 gives "1时0分0秒".
        if (hour == 0) {
            if (minute == 0) {
                return second + "秒";
            } else {
                return minute + "分" + second + "秒";
            }
        } else {
            return hour + "时" + minute + "分" + second + "秒";
        }
    }


    private void getUserMessageRecord() {
        HashMap<String, String> map = new HashMap<>();

        request(ApiProvider.getInstance(getContext()).DFService.getUserMessageRecord(SetParamsUtil.getRequestBodyfromParam(getContext(), map)), new BaseSubscriber<MessageRecordResponse>(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void onNext(MessageRecordResponse response) {
                super.onNext(response);

                // The same first-record rule as the phone request applies; only the SMS body is
                // shown.
                if (response.getRows().getPageData()!=null&&response.getRows().getPageData().size()>0){
                    tv_new_sms.setText(response.getRows().getPageData().get(0).getSmsbody());
                }


            }
        });

    }

    @Override
    public int setContent() {
        return R.layout.fragment_family_shcool;
    }

    @Override
    @OnClick({R.id.rl_tips, R.id.ll_sms, R.id.ll_phone, R.id.img_close, R.id.tv_contact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_tips:
                startActivity(new Intent(getContext(), ImHelpActivity.class));
                break;
            case R.id.ll_sms:
                startActivity(new Intent(getContext(), MessageRecordActivity.class));
                break;
            case R.id.ll_phone:
                startActivity(new Intent(getContext(), PhoneRecordActivity.class));
                break;
            // Closing hides the tips row, which opens the help screen when it is tapped itself.
            case R.id.img_close:
                rl_tips.setVisibility(View.GONE);
                break;
            case R.id.tv_contact:
                // The contacts entry only shows a notice that the feature is under maintenance.
                Toast.makeText(getContext(),"家校通联系人功能维护中，敬请期待", Toast.LENGTH_SHORT).show();
                break;
        }
    }


}
