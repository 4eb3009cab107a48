/*
 * Shows whether four runtime permissions are granted (microphone, storage read and write,
 * all-files management, and camera) and opens the permission settings when a row is tapped. show()
 * asks XXPermissions for each grant and writes "已开启" (on) or "未开启" (off) into the matching label.
 * It runs once at setup and again in every onResume, so the labels catch up after the user returns
 * from settings. The ButterKnife binding class fills the label fields and routes the four row
 * clicks to onClick.
 */
package com.welsavel.android.ui.account;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsavel.android.R;
import com.welsavel.android.ui.BaseDbActivity;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

public class QuanXianActivity extends BaseDbActivity implements View.OnClickListener {
    @BindView(R.id.tv_mictatus)
    TextView tv_mictatus;
    @BindView(R.id.tv_savetatus)
    TextView tv_savetatus;
    @BindView(R.id.tv_filemanagerstatus)
    TextView tv_filemanagerstatus;
    @BindView(R.id.tv_xiangjistatus)
    TextView tv_xiangjistatus;
    @Override
    public int getLayoutId() {
        return R.layout.activity_quan_xian;
    }

    @Override
    public void initViewAndData() {
        setTitle("应用权限管理");
        show();
    }

    public void show(){

        // Each check sets the label in both branches, so a repeat call after a revoke can switch
        // "on" back to "off".
        if(XXPermissions.isGranted(this, Permission.RECORD_AUDIO)){
            tv_mictatus.setText("已开启");
        }else{
            tv_mictatus.setText("未开启");
        }

        // Storage shows as on only when write and read are both granted; one without the other
        // shows off.
        if(XXPermissions.isGranted(this, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)){
            tv_savetatus.setText("已开启");
        }else{
            tv_savetatus.setText("未开启");
        }

        if(XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE)){
            tv_filemanagerstatus.setText("已开启");
        }else{
            tv_filemanagerstatus.setText("未开启");
        }
        if(XXPermissions.isGranted(this, Permission.CAMERA)){
            tv_xiangjistatus.setText("已开启");
        }else{
            tv_xiangjistatus.setText("未开启");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including the first, so show() runs twice at start;
        // this is harmless because it only sets text.
        show();
    }

    /**
     * Rows 1, 2 and 4 open the general permission page. Row 3 passes MANAGE_EXTERNAL_STORAGE so
     * XXPermissions opens the page for that special permission. The new state is shown by the next
     * onResume.
     */
    @OnClick({R.id.rl_quanxian1, R.id.rl_quanxian2, R.id.rl_quanxian3,R.id.rl_quanxian4})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.rl_quanxian1:
                XXPermissions.startPermissionActivity(this);
                break;
            case R.id.rl_quanxian2:
                XXPermissions.startPermissionActivity(this);
                break;

            case R.id.rl_quanxian3:
                XXPermissions.startPermissionActivity(this, Permission.MANAGE_EXTERNAL_STORAGE);
                break;
            case R.id.rl_quanxian4:
                XXPermissions.startPermissionActivity(this);
                break;
        }
    }

}
