/*
 * Shows the discovery menu as a list of category rows fetched from the server, with
 * pull-to-refresh, a link to the study record screen, and popups for permission consent and
 * membership renewal. initViewAndData builds the adapter over rows and starts the first load
 * through appFindMenu, which uses isLoadingMenu to keep at most one menu request in flight. The
 * adapter's VIP callback opens the renewal popup. showQuanXianTips is a public entry point that
 * asks for storage and audio permissions and reports the result through a callback.
 */
package com.welsavel.android.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.adapter.DiscoveryAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.SpokenTypeBean;
import com.welsavel.android.api.response.SpeckTypeResponse;
import com.welsavel.android.ui.common.auth.ActiveVipActivity;
import com.welsavel.android.ui.mine.UnifiedStudyRecordActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.vondear.rxtool.RxSPTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.BaseSubscriber;

public class FragmentDiscovery extends BaseFragment {

    DiscoveryAdapter discoveryAdapter;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;//下拉刷新
    @BindView(R.id.tv_oralrecord)
    TextView tv_oralrecord;
    List<SpokenTypeBean> mSecList = new ArrayList<>();
    List<SpeckTypeResponse.RowsBean.SonTypes> rowsBeanList = new ArrayList<>();
    /**
     * The list given to DiscoveryAdapter: it is cleared and refilled in place, and the adapter is
     * then notified.
     */
    List<SpeckTypeResponse.RowsBean> rows = new ArrayList<>();

    @Override
    public int setContent() {
        return R.layout.fragment_find;
    }

    /**
     * Requests the menu with an empty parameter map. It returns at once while an earlier request
     * is pending; isLoadingMenu is cleared in onError and onNext, not in onCompleted.
     */
    private void appFindMenu() {
        if (isLoadingMenu) {
            return;
        }
        isLoadingMenu = true;
        HashMap<String, String> paramsMap = new HashMap<>();
        request(ApiProvider.getInstance(getActivity()).DFService
                        .appFindMenu(SetParamsUtil.getRequestBodyfromParam(getActivity(), paramsMap)),
                new BaseSubscriber<SpeckTypeResponse>(getActivity()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        isLoadingMenu = false;
                    }

                    @Override
                    public void onNext(SpeckTypeResponse result) {
                        super.onNext(result);
                        // Replaces the whole menu instead of appending, so repeated loads do not
                        // duplicate rows.
                        rows.clear();
                        rows.addAll(result.getRows());
                        discoveryAdapter.notifyDataSetChanged();
                        isLoadingMenu = false;
                    }
                });
    }

    @Override
    public void initViewAndData() {
        discoveryAdapter = new DiscoveryAdapter(R.layout.item_discovery, rows);
        recyview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyview.setAdapter(discoveryAdapter);

        // The adapter's OnclickVip callback shows the renewal popup.
        discoveryAdapter.setListener(new DiscoveryAdapter.OnclickVip() {
            @Override
            public void onClick() {
                openVip();
            }
        });
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Empties the list at once and then reloads; the spinner is hidden right away, not
                // when the response arrives. If a load is still pending, appFindMenu returns early
                // and that pending load refills the list.
                rows.clear();
                discoveryAdapter.notifyDataSetChanged();
                appFindMenu();
                swipe.setRefreshing(false);
            }
        });
        tv_oralrecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), UnifiedStudyRecordActivity.class));
            }
        });
        appFindMenu();

    }

    /**
     * Shows a full-screen consent popup that explains why recording and storage access are needed.
     * Cancel reports false, and confirm closes the popup and requests both permissions. The
     * callback gets true only when all were granted and false on a partial grant or a permanent
     * denial; a one-time denial reports nothing.
     */
    public void showQuanXianTips(FragmentMine.QuanXianCallBack callBack) {
        View view = getLayoutInflater().inflate(R.layout.pop_quanxian_tips, null);
        TextView title = view.findViewById(R.id.title);
        title.setText("应用需要获取您的相关权限，是否确定授予权限？\n录音权限：录制音频用于口语分数评测。文件管理权限/存储权限：保存录音文件，生成您的相关学习报告");
        // The final true makes the window focusable, so it takes input while it is shown.
        final PopupWindow window = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.onResult(false);
                window.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                XXPermissions.with(getActivity())
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .permission(Permission.RECORD_AUDIO)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all) {
                                    callBack.onResult(true);
                                    // Records the grant under "SP_KEY_QUANXIAN_CUNCHU" in shared
                                    // preferences.
                                    RxSPTool.putString(getActivity(), "SP_KEY_QUANXIAN_CUNCHU", "true");
                                } else {
                                    callBack.onResult(false);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (never) {
                                    callBack.onResult(false);
                                    // Opens the system permission settings so the user can grant
                                    // what was permanently refused.
                                    XXPermissions.startPermissionActivity(getActivity(), permissions);
                                }
                            }
                        });
            }
        });
        // Outside touches dismiss the popup; the transparent background set next lets PopupWindow
        // receive them.
        window.setOutsideTouchable(true);
        // 设置弹出窗体的背景
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setTouchable(true);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // 设置好参数之后再show
        window.showAtLocation(recyview, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * True from the moment appFindMenu sends a request until onNext or onError runs.
     */
    private boolean isLoadingMenu = false;

    public interface QuanXianCallBack {
        void onResult(boolean isAuthorization);
    }

    /**
     * Reads accountStatusCode from shared preferences and returns true only for status 2 or 4.
     */
    public boolean notVip() {
        int accstatus = RxSPTool.getInt(getActivity(), "accountStatusCode");
        if (accstatus == 2) {
            return true;
        } else if (accstatus == 4) {
            return true;
        }
        return false;
    }

    //会员过期提示
    public void openVip() {
        // Builds the full-screen renewal popup: the close image only dismisses it, while the open
        // image starts ActiveVipActivity with isRenew set to true and then dismisses it.
        View layout = getLayoutInflater().inflate(R.layout.pop_open_vip, null);
        final PopupWindow window = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        View img_open_vip = layout.findViewById(R.id.img_open_vip);
        layout.findViewById(R.id.img_close_open_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        img_open_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getActivity(), ActiveVipActivity.class);
                mIntent.putExtra("isRenew", true);
                startActivity(mIntent);
                window.dismiss();
            }
        });
        window.setOutsideTouchable(true);
        // 设置弹出窗体的背景
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setTouchable(true);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // tv_oralrecord only supplies the window token, and the popup is centered in the window.
        window.showAtLocation(tv_oralrecord, Gravity.CENTER, 0, 0);
    }

}
