/*
 * Lists the user's saved family phone entries. A tap on a row opens a detail screen for that
 * entry, and the add panel opens the add screen. The list is fetched again on every onResume, so
 * changes made on the add or detail screens show up when the user returns. The server reply
 * decides which of the empty-state panel, the list panel and the add panel are visible. The add
 * panel is hidden once the entry count reaches the configured limit.
 */
package com.welsavel.android.ui.account;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.FamilyPhoneMangeAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.PhoneBookListResponse;
import com.welsavel.android.api.response.PhoneBookResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.SetParamsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.hz.framework.http.BaseSubscriber;

public class FamilyPhoneManageActivity extends BaseDbActivity implements View.OnClickListener {

    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @BindView(R.id.ll_list)
    LinearLayout ll_list;
    @BindView(R.id.ll_add_family_phone)
    LinearLayout ll_add_family_phone;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.tv_tips)
    TextView tv_tips;

    /**
     * Handed to the adapter when it is built and refilled in place by getPhoneBookList. The click
     * handler indexes into it by adapter position, so it must keep the same order as the displayed
     * rows.
     */
    List<PhoneBookResponse.PhoneBook> list = new ArrayList<>();
    FamilyPhoneMangeAdapter familyPhoneMangeAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_phone_manage;
    }

    @Override
    public void initViewAndData() {
        setTitle("亲情电话管理");
        familyPhoneMangeAdapter = new FamilyPhoneMangeAdapter(this, list);
        recyview.setHasFixedSize(true);
        recyview.setNestedScrollingEnabled(false);
        recyview.setNestedScrollingEnabled(false);
        recyview.setLayoutManager(new LinearLayoutManager(this));
        recyview.setAdapter(familyPhoneMangeAdapter);
        // The adapter position indexes straight into list, so the name and phone passed on belong
        // to the row that was tapped.
        familyPhoneMangeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(FamilyPhoneManageActivity.this, PhoneDetailActivity.class);
                intent.putExtra("name", list.get(position).getPhoneName());
                intent.putExtra("phone", list.get(position).getPhone());
                startActivity(intent);
            }
        });
        // Shows the configured maximum entry count, the same value onNext compares against to hide
        // the add panel.
        tv_tips.setText("说明：亲情电话最多可支持添加" + GlobalVariable.getSystemConfig().getADD_PHONE_LIMIT() + "位");
    }

    /**
     * Bound to the add panel by the view binding. The only case opens the add screen, and the new
     * entry is picked up by the reload in onResume.
     */
    @OnClick({R.id.ll_add_family_phone})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_add_family_phone:
                startActivity(new Intent(this, AddFamilyPhoneActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than once in initViewAndData refreshes the list each time the
        // screen comes back into view.
        getPhoneBookList();
    }

    /**
     * Sends an empty parameter map through SetParamsUtil. Only onNext acts on the reply, setting
     * the list contents and the visibility of the three panels.
     */
    public void getPhoneBookList() {
        HashMap<String, String> map = new HashMap<>();
        request(ApiProvider.getInstance(this)
                        .DFService
                        .getPhoneBookList(SetParamsUtil.getRequestBodyfromParam(this, map)),
                new BaseSubscriber<PhoneBookListResponse>(this) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(PhoneBookListResponse response) {
                        super.onNext(response);
                        // A non-empty result shows the list panel, replaces its contents and sets
                        // the add panel from the limit. Example: with a limit of 3, three rows
                        // hide the add panel and two rows show it.
                        if (response.getRows() != null && response.getRows().size() > 0) {
                            ll_nodata.setVisibility(View.GONE);
                            ll_list.setVisibility(View.VISIBLE);
                            list.clear();
                            list.addAll(response.getRows());
                            familyPhoneMangeAdapter.notifyDataSetChanged();
                            // With no limit configured, the add panel keeps whatever visibility it
                            // already had.
                            if (GlobalVariable.getSystemConfig().getADD_PHONE_LIMIT() != null) {
                                if (response.getRows().size() >= GlobalVariable.getSystemConfig().getADD_PHONE_LIMIT()) {
                                    ll_add_family_phone.setVisibility(View.GONE);
                                } else {
                                    ll_add_family_phone.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // Only an empty, non-null rows list switches to the empty-state panel.
                            // A null rows list leaves every panel as it was.
                            if (response.getRows() != null && response.getRows().size() == 0) {
                                ll_nodata.setVisibility(View.VISIBLE);
                                ll_list.setVisibility(View.GONE);
                                ll_add_family_phone.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
        );
    }
}
