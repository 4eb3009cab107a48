/*
 * Edits one phone-book contact passed in through the "phone" and "name" extras. The name can be
 * replaced by picking one in SelectPhoneNameActivity, then saved, or the contact can be deleted
 * after a confirmation popup. Save and delete both send code and picUrl as empty strings together
 * with the current phone and name. On a success code they finish the screen, and otherwise they
 * toast the server's message. The name field holds the working value: onActivityResult updates it
 * and both requests read it.
 */
package com.welsavel.android.ui.account;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.SetParamsUtil;

import java.util.HashMap;
import java.util.Map;

import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

public class PhoneDetailActivity extends BaseDbActivity implements View.OnClickListener {
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    /**
     * The defaults are replaced by the intent extras in initViewAndData. getStringExtra returns
     * null if an extra is absent.
     */
    String phone = "";
    String name = "";
    /**
     * Serves both as the request code for the name picker and as the result code that
     * onActivityResult expects from it.
     */
    private static final int REQUESTCODE = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_detail;
    }

    @Override
    public void initViewAndData() {
        setTitle("编辑");
        phone = getIntent().getStringExtra("phone");
        name = getIntent().getStringExtra("name");
        tv_name.setText(name);
        tv_phone.setText(phone);
    }

    private void updatePhoneBook() {
        Map<String, String> map = new HashMap<>();
        map.put("code", "");
        map.put("phone", phone);
        map.put("picUrl", "");
        map.put("name", name);
        request(ApiProvider.getInstance(this).DFService.updatePhoneBook(SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<BaseResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // The dialog is dismissed in both onCompleted and onError, so it closes whether
                // the request succeeds or fails.
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse response) {
                super.onNext(response);
                // A response that arrives but has a non-success code keeps the screen open and
                // shows the server message.
                if (response.getCode() == BaseResponse.CODE_SUCCESS) {
                    finish();
                } else {
                    showToast(response.getMessage());
                }
            }
        });
    }

    private void deletePhoneBook() {
        Map<String, String> map = new HashMap<>();
        map.put("code", "");
        map.put("phone", phone);
        map.put("picUrl", "");
        map.put("name", name);
        request(ApiProvider.getInstance(this).DFService.deletePhoneBook(SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<BaseResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse response) {
                super.onNext(response);
                if (response.getCode() == BaseResponse.CODE_SUCCESS) {
                    showToast("删除成功");
                    finish();
                } else {
                    showToast(response.getMessage());
                }
            }
        });
    }

    /**
     * Dims the window to half alpha while a centred confirmation popup is shown. Outside touches
     * do not close it, so only the two buttons do. Every dismissal restores full alpha through the
     * dismiss listener.
     */
    public void delFamilyPhone() {
        View inflate = getLayoutInflater().inflate(R.layout.pop_family_phone_del, null);
        TextView tv_commit = inflate.findViewById(R.id.tv_commit);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete request is sent before the popup closes. The result then finishes the
                // screen or toasts the server message.
                deletePhoneBook();
                popupWindow.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        backgroundAlpha(0.5f);
        popupWindow.showAtLocation(tv_name, Gravity.CENTER, 0, 0);
    }

    /**
     * 设置背景透明度
     */
    private void backgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.5f dims it behind the popup and 1.0f
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * One handler for the three clickable views. The binding class forwards each of their clicks
     * here.
     */
    @OnClick({R.id.rl_select_name, R.id.btn_save, R.id.btn_detele})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_select_name:
                Intent intent = new Intent(this, SelectPhoneNameActivity.class);
                startActivityForResult(intent, REQUESTCODE);
                break;
            case R.id.btn_save://保存
                updatePhoneBook();
                break;
            case R.id.btn_detele://删除
                delFamilyPhone();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The name updates only when the result code is also 1. A picker that closes with any
        // other result leaves the current name in place.
        if (resultCode == REQUESTCODE && requestCode == REQUESTCODE) {
            name = data.getStringExtra("name");
            tv_name.setText(name);
        }
    }
}
