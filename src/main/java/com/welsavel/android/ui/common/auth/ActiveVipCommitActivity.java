/*
 * Smaller code-entry screen that reuses ActiveVipActivity's static pasteCode and activate, so its
 * success popup and post-success navigation are the same. isRenew sets only the title and the
 * renewal flag passed to activate.
 */
package com.welsavel.android.ui.common.auth;

import android.widget.Button;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.widget.SpaceEditText;

/**
 * 输入激活码开通/续费会员（FragmentAccount 的入口，extra isRenew），提交方式同 ActiveVipActivity。
 */
public class ActiveVipCommitActivity extends BaseDbActivity {

    @BindView(R.id.et_vip_code)
    SpaceEditText etVipCode;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.btn_paste)
    Button btn_paste;

    @Override
    public int getLayoutId() {
        return R.layout.activity_active_vip_commit;
    }

    @Override
    public void initViewAndData() {
        boolean isRenew = getIntent().getBooleanExtra("isRenew", false);
        setTitle(isRenew ? "续费会员" : "激活会员");
        // The teacher button background is applied here for every user, unlike ActiveVipActivity,
        // which checks isTeacher first.
        teacherBtnBg(btnCommit);
        btn_paste.setOnClickListener(v -> ActiveVipActivity.pasteCode(this, etVipCode));
        // isRenew is effectively final and is captured by the lambda.
        btnCommit.setOnClickListener(v -> ActiveVipActivity.activate(this, etVipCode, isRenew));
    }
}
