/*
 * Summary screen that shows the user's first call record and first SMS record, with links to the
 * full lists, a management screen and a help page. Teacher accounts are sent to a blocked screen,
 * and the activity finishes before any setup. initViewAndData starts two independent requests, and
 * their onNext callbacks fill the text views from the first entry of each page. convertMill
 * formats a call duration for display. onClick, wired through ButterKnife, routes taps to other
 * activities or hides the tips bar.
 */
package com.welsavel.android.ui.device;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.MessageRecordResponse;
import com.welsavel.android.api.response.PhoneRecordResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.account.FamilyPhoneManageActivity;
import com.welsavel.android.ui.common.TeacherBlockedActivity;
import com.welsavel.android.utils.SetParamsUtil;

import java.util.HashMap;

import me.hz.framework.http.BaseSubscriber;

public class FamilyPhoneActivity extends BaseDbActivity implements View.OnClickListener {

    @BindView(R.id.tv_new_sms)
    TextView tv_new_sms;
    @BindView(R.id.tv_new_phone)
    TextView tv_new_phone;
    @BindView(R.id.tv_phone_time)
    TextView tv_phone_time;
    @BindView(R.id.tv_call_status)
    TextView tv_call_status;
    @BindView(R.id.rl_tips)
    RelativeLayout rl_tips;

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_phone;
    }

    @Override
    public void initViewAndData() {
        // Returning right after finish keeps the title, the buttons and the requests from being
        // set up for a teacher.
        if (isTeacher()) {
            TeacherBlockedActivity.start(this);
            finish();
            return;
        }
        setCenterText("家校通");
        setRightImage(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FamilyPhoneActivity.this, FamilyPhoneManageActivity.class);
                startActivity(intent);
            }
        });

        // The two requests may complete in either order; each one writes only its own views.
        getUserPhoneRecord();
        getUserMessageRecord();
    }

    private void getUserPhoneRecord() {
        HashMap<String, String> map = new HashMap<>();
        // Sends an empty parameter map; only the first returned record is used.
        request(ApiProvider.getInstance(this).DFService.getUserPhoneRecord(SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<PhoneRecordResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(PhoneRecordResponse responses) {
                super.onNext(responses);
                // A null or empty page leaves the views with their layout text; otherwise only
                // item 0 is shown.
                if (null != responses.getRows().getPageData() && responses.getRows().getPageData().size() > 0) {
                    tv_new_phone.setText(responses.getRows().getPageData().get(0).getCallPhone());
                    tv_phone_time.setText(responses.getRows().getPageData().get(0).getCallTime());
                    int callStatus = responses.getRows().getPageData().get(0).getCallType();
                    // Types 1, 2 and 7 show the duration only when it is above zero, types 5 and 3
                    // show fixed labels, and any other type leaves the status text unchanged.
                    switch (callStatus) {
                        case 1:
                        case 2:
                        case 7:
                            if (responses.getRows().getPageData().get(0).getCallDuration() > 0) {
                                tv_call_status.setText(convertMill(responses.getRows().getPageData().get(0).getCallDuration()));
                            }
                            break;
                        case 5:
                            tv_call_status.setText("拒接");
                            break;
                        case 3:
                            tv_call_status.setText("未接来电");
                            break;
                    }
                }
            }
        });
    }

    /**
     * Treats the input as a number of seconds and builds an hours/minutes/seconds string, leaving
     * out leading zero units: 45 gives 45秒, 125 gives 2分5秒 and 3725 gives 1时2分5秒.
     */
    public String convertMill(int mill) {

        int hours;
        int minutes;
        int seconds;
        int a;

        // At one hour or more, the hours are taken first and the remainder is split; 3600 leaves a
        // remainder of 0, so it gives 1时0分0秒.
        if (mill >= 60 * 60) {
            hours = mill / (60 * 60);
            a = mill % (60 * 60);
            if (a != 0) {
                // A remainder under one minute, such as the 30 left from 3630, gives 0 minutes and
                // 30 seconds.
                if (a >= 60) {
                    minutes = a / 60;
                    seconds = a % 60;
                    if (seconds == 0)
                        seconds = 0;
                } else {
                    minutes = 0;
                    seconds = a;
                }
            } else {
                minutes = 0;
                seconds = 0;
            }
        } else {
            hours = 0;
            minutes = mill / 60;
            seconds = mill % 60;
            if (seconds == 0)
                seconds = 0;
        }

        // Once hours are nonzero, minutes and seconds are always printed, even when they are zero.
        if (hours == 0) {
            if (minutes == 0) {
                return seconds + "秒";
            } else {
                return minutes + "分" + seconds + "秒";
            }
        } else {
            return hours + "时" + minutes + "分" + seconds + "秒";
        }
    }

    /**
     * Same empty-parameter request as the call record; only the body of the first SMS entry is
     * displayed.
     */
    private void getUserMessageRecord() {
        HashMap<String, String> map = new HashMap<>();
        request(ApiProvider.getInstance(this).DFService.getUserMessageRecord(SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<MessageRecordResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(MessageRecordResponse responses) {
                super.onNext(responses);
                if (null != responses.getRows().getPageData() && responses.getRows().getPageData().size() > 0) {
                    tv_new_sms.setText(responses.getRows().getPageData().get(0).getSmsbody());
                }
            }
        });
    }

    /**
     * This is the handler for the ButterKnife click bindings; the tips bar and its close button
     * are both bound, and closing only hides the bar for this screen instance.
     */
    @Override
    @OnClick({R.id.ll_phone, R.id.ll_sms, R.id.rl_tips, R.id.img_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_phone:
                startActivity(new Intent(FamilyPhoneActivity.this, PhoneRecordActivity.class));
                break;
            case R.id.ll_sms:
                startActivity(new Intent(FamilyPhoneActivity.this, MessageRecordActivity.class));
                break;
            case R.id.rl_tips:
                startActivity(new Intent(FamilyPhoneActivity.this, ImHelpActivity.class));
                break;
            case R.id.img_close:
                rl_tips.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
}
