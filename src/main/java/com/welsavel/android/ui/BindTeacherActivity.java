/*
 * Lets the user look up a teacher by phone or number, shows the result in a list, and, when a row
 * is tapped, checks whether that teacher's school accepts sign-ups before opening
 * BindClazzActivity. The data list is the one the adapter renders, so each change to it must be
 * followed by notifyDataSetChanged before the screen reflects it. Leaving the screen goes through
 * a confirmation dialog. The screen also closes itself when BindClazzActivity returns RESULT_OK or
 * when an "action_bind" broadcast arrives. The receiver is registered in initViewAndData and
 * unregistered in onDestroy.
 */
package com.welsavel.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.welsavel.android.R;
import com.welsavel.android.adapter.TeacherClazzListAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.CheckOpenRegResponse;
import com.welsavel.android.api.response.GetTeacherListResponse;
import com.welsavel.android.utils.SetParamsUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.base.BaseActivity;
import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

public class BindTeacherActivity extends BaseActivity {

    /**
     * Kept so onDestroy can unregister the same instance; it stays null until
     * registerFinishReciver runs.
     */
    private FinishActivityRecevier mRecevier;
    @BindView(R.id.et_teacher_mobile)
    EditText etTeacherMobile;
    @BindView(R.id.data_list)
    RecyclerView dataList;
    @BindView(R.id.iv_back)
    ImageView tvBack;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_input)
    TextView tv_input;

    private TeacherClazzListAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter and is mutated by the click handlers and
     * both request callbacks, so it is shared state for the whole screen.
     */
    private List<GetTeacherListResponse.RowsBean> data = new ArrayList<>();

    @Override
    public void initViewAndData() {
        // Registered before any view setup, so a bind broadcast can close the screen as soon as it
        // starts.
        registerFinishReciver();
        showToolBar(false);
        mAdapter = new TeacherClazzListAdapter(data);
        mAdapter.isFirstOnly(true);
        mAdapter.setNotDoAnimationCount(4);
        dataList.setHasFixedSize(true);
        dataList.setNestedScrollingEnabled(false);
        dataList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        dataList.setAdapter(mAdapter);
        dataList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used as a direct index into data, so data and the adapter's
                // contents must stay in step.
                checkTeacherSchoolSignupStatus(position);
            }
        });

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        etTeacherMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing and notifying here empties the list on screen before the request goes
                // out; searchTeacher clears data again but does not notify.
                data.clear();
                mAdapter.notifyDataSetChanged();
                searchTeacher();
            }
        });
        tv_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fills the input with a fixed value and then runs the same clear-and-search path
                // as the search button.
                etTeacherMobile.setText("10023171");
                data.clear();
                mAdapter.notifyDataSetChanged();
                searchTeacher();
            }
        });
    }

    private void registerFinishReciver() {
        mRecevier = new FinishActivityRecevier();
        IntentFilter recevierFilter = new IntentFilter();
        // Only this action is listened for, and the receiver checks it again before finishing.
        recevierFilter.addAction("action_bind");
        registerReceiver(mRecevier, recevierFilter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so only a successful return from the BindClazzActivity started
        // with request 1001 closes this screen; a cancelled return leaves it open.
        if (requestCode == 1001 && -1 == resultCode) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 取消绑定老师
     **/
    private void onBack() {
        // The callback fires for either button; both dismiss the dialog, but only the positive
        // button finishes the activity.
        showChoiceDialog("取消绑定老师，将会退出系统", "确定", "取消", true, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
                if (which == DialogAction.POSITIVE) {
                    finish();
                }
            }
        });
    }

    private void checkTeacherSchoolSignupStatus(int position) {
        Map<String, String> map = new HashMap<>();
        // The row object is captured now so the response callback can find it again even if the
        // list changes while the request is in flight.
        final GetTeacherListResponse.RowsBean row = data.get(position);
        // The id is turned into a string by concatenation, and the same map is passed both as the
        // query map and, through SetParamsUtil, as the request body.
        map.put("id", row.getId() + "");
        request(ApiProvider.getInstance(this).DFService.checkTeacherSchoolSignupStatus(map, SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<CheckOpenRegResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(CheckOpenRegResponse response) {
                super.onNext(response);
                // A response with null rows does nothing: no selection, no navigation and no
                // toast.
                if (response.getRows() != null) {
                    //学校开启注册
                    if (response.getRows().getStatus() == 1) {
                        // The position is looked up again because a new search may have cleared
                        // data during the request. For example, tap row 0, then search again
                        // before the reply arrives: data is empty, indexOf gives -1, and nothing
                        // opens.
                        int current = data.indexOf(row);
                        if (current < 0) {
                            return;
                        }
                        mAdapter.setSelected(current);
                        mAdapter.notifyDataSetChanged();

                        Intent intent = new Intent(getApplicationContext(), BindClazzActivity.class);
                        // The cast needs RowsBean to implement Serializable, otherwise it throws
                        // ClassCastException at runtime.
                        intent.putExtra("data", (Serializable) row);
                        // Request code 1001 is the one onActivityResult checks in order to close
                        // this screen after a successful bind.
                        startActivityForResult(intent, 1001);
                    }
                    else {
                        showToast("学校已关闭注册,请联系管理员");
                    }
                }
            }
        });
    }

    private void searchTeacher() {
        // Only emptiness is checked here; no format check is made before the text is sent as
        // phoneOrNumber.
        if (TextUtils.isEmpty(etTeacherMobile.getText().toString())) {
            showToast("请输入老师手机号");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("phoneOrNumber", etTeacherMobile.getText().toString());
        // Cleared without a notify; the list on screen is updated only when onNext calls
        // notifyDataSetChanged.
        data.clear();
        request(ApiProvider.getInstance(this).DFService.getTeacherClazzList(map, SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<GetTeacherListResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(GetTeacherListResponse response) {
                super.onNext(response);
                if (response.getCode() == BaseResponse.CODE_SUCCESS) {
                    // A successful response carries a single rows object, and it is appended as
                    // one list entry; any other code shows the server's message and leaves the
                    // list empty.
                    data.add(response.getRows());
                    mAdapter.notifyDataSetChanged();
                } else showToast(response.getMessage());
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always goes to the confirmation dialog. The method returns false for every
        // key and never calls super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Guards the case where registration never ran, since unregistering a receiver that was
        // never registered throws.
        if (mRecevier != null) unregisterReceiver(mRecevier);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_teacher;
    }

    public void onClick(View view) {
    }

    private class FinishActivityRecevier extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("action_bind".equals(action)) {
                finish();
            }
        }
    }
}
