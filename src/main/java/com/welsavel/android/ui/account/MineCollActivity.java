/*
 * Shows the user's collected albums as a paged list with pull-to-refresh and load-more. A click on
 * a row's child view removes that item from the collection. A click on the row opens a detail
 * screen chosen by the item's type. getCollectList owns the page counter and the in-flight flag,
 * and refresh, load-more and the reload after an uncollect all share them, so only one list
 * request runs at a time. Each response replaces or extends mList, drops items whose cover
 * ResourceCoverFilter reports as failed, and redraws the adapter. If the storage or audio
 * permission is missing, a popup and XXPermissions must succeed before an item opens.
 */
package com.welsavel.android.ui.account;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.MineCollectAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.AlumbBean;
import com.welsavel.android.api.response.GetCollectListResponse;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.alumb.AlumbDetailActivity;
import com.welsavel.android.ui.discovery.PhoneticLearnActivity;
import com.welsavel.android.ui.discovery.SpokenAlumbDetailActivity;
import com.welsavel.android.utils.ResourceCoverFilter;
import com.welsavel.android.utils.SetParamsUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vondear.rxtool.RxSPTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;

public class MineCollActivity extends BaseDbActivity {
    public static final int REQUEST_CODE_COLLECT = 1025;

    @BindView(R.id.rv_mine_collect)
    RecyclerView rvMineCollect;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MineCollectAdapter mAdapter;
    /**
     * mList is given to the adapter once. After that it is only changed in place with clear,
     * addAll and removeIf, and never reassigned.
     */
    private List<AlumbBean> mList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_coll;
    }

    @Override
    public void initViewAndData() {
        setTitle("我的收藏");
        // The null checks let a repeated initViewAndData call keep the existing list and adapter,
        // so it does not build a second adapter with new listeners.
        if (this.mList == null) {
            this.mList = new ArrayList();
        }
        if (mAdapter == null) {
            mAdapter = new MineCollectAdapter(R.layout.item_mine_collect_content, this.mList);
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Any child click on a row cancels that album's collection. The position is
                    // read against mList when cancelCollection builds its parameters.
                    cancelCollection(position);
                }
            });
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The prompt is skipped only when both MANAGE_EXTERNAL_STORAGE and
                    // RECORD_AUDIO are granted. Otherwise navigation happens only inside the popup
                    // callback, and only when isAllow is true. The return stops the direct
                    // navigation below from also running.
                    if (!XXPermissions.isGranted(MineCollActivity.this, new String[]{Permission.MANAGE_EXTERNAL_STORAGE, Permission.RECORD_AUDIO})) {
                        showQuanXianTips(new QuanXianCallBack() {
                            @Override
                            public void onResult(boolean isAllow) {
                                if (isAllow) {
                                    if (mList.get(position).getType() == 3) {
                                        Intent intent = new Intent(getApplicationContext(), SpokenAlumbDetailActivity.class);
                                        intent.putExtra("_id", mList.get(position).getId() + "");
                                        intent.putExtra("_type", mList.get(position).getType() + "");
                                        startActivity(intent);
                                    } else if (mList.get(position).getType() == 7) {//音标
                                        Intent intent = new Intent(getApplicationContext(), PhoneticLearnActivity.class);
                                        startActivity(intent);
                                    } else if (mList.get(position).getType() == 2) {//口语
                                        Intent intent = new Intent(getApplicationContext(), SpokenAlumbDetailActivity.class);
                                        intent.putExtra("_id", mList.get(position).getId() + "");
                                        intent.putExtra("_type", mList.get(position).getType() + "");
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getApplicationContext(), AlumbDetailActivity.class);
                                        intent.putExtra("_id", mList.get(position).getId() + "");
                                        startActivity(intent);
                                    }
                                }
                            }
                        });
                        return;
                    }
                    // Routing by type: 3 and 2 both open SpokenAlumbDetailActivity with _id and
                    // _type as strings, 7 opens PhoneticLearnActivity with no extras, and any
                    // other value opens AlumbDetailActivity with only _id. For example, type 5
                    // with id 42 starts AlumbDetailActivity with _id "42".
                    if (mList.get(position).getType() == 3) {
                        Intent intent = new Intent(getApplicationContext(), SpokenAlumbDetailActivity.class);
                        intent.putExtra("_id", mList.get(position).getId() + "");
                        intent.putExtra("_type", mList.get(position).getType() + "");
                        startActivity(intent);
                    } else if (mList.get(position).getType() == 7) {//音标
                        Intent intent = new Intent(getApplicationContext(), PhoneticLearnActivity.class);
                        startActivity(intent);
                    } else if (mList.get(position).getType() == 2) {//口语
                        Intent intent = new Intent(getApplicationContext(), SpokenAlumbDetailActivity.class);
                        intent.putExtra("_id", mList.get(position).getId() + "");
                        intent.putExtra("_type", mList.get(position).getType() + "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getApplicationContext(), AlumbDetailActivity.class);
                        intent.putExtra("_id", mList.get(position).getId() + "");
                        startActivity(intent);
                    }
                }
            });
        }
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        rvMineCollect.setLayoutManager(mLinearLayoutManager);
        rvMineCollect.setAdapter(mAdapter);
        // The empty layout appears in the RecyclerView whenever mList holds no items, including
        // after a refresh that returns zero rows.
        mAdapter.setEmptyView(R.layout.activity_no_coll, rvMineCollect);

        // While the list does not fill the screen, load-more does not fire on its own, so a short
        // first page does not at once ask for page 1.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(refreshLayout -> getCollectList(true));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> getCollectList(false));
        // The first load is a refresh, so paging starts at page 0.
        getCollectList(true);
    }

    // 获取收藏列表
    private int mCurPage = 0;
    /**
     * The in-flight flag is set before each list request. It is cleared in onNext and onError, and
     * calls made while it is set are ignored.
     */
    private boolean mGetData = false;

    private void getCollectList(boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        // The flag is checked before mCurPage moves, so a dropped call leaves the page counter
        // alone. A refresh followed by two load-mores sends pages 0, 1 and 2.
        if (mGetData) return;
        if (isRefresh) {
            mCurPage = 0;
        } else {
            ++mCurPage;
        }
        mGetData = true;
        map.put("currentPage", "" + mCurPage);
        // Page size 10 matches the fewer-than-10 check in onNext that ends paging.
        map.put("pageSize", "10");
        request(ApiProvider.getInstance(this).DFService.getCollectList(SetParamsUtil.getRequestBodyfromParam(this, map)), new BaseSubscriber<GetCollectListResponse>(this) {
            @Override
            public void onCompleted() {
                super.onCompleted();
                // isRefresh is captured per request, so each completion stops the spinner it
                // started.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mGetData = false;
                if (refreshLayout != null) {
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        // A failed load-more steps mCurPage back one, so the next load-more asks
                        // for the same page again. A failed refresh leaves the counter at 0.
                        mCurPage--;
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onNext(GetCollectListResponse response) {
                super.onNext(response);
                mGetData = false;
                // A null response or null rows leaves mList and the adapter as they were. The
                // spinner still stops in onCompleted.
                if (response != null && response.getRows() != null) {
                    if (isRefresh) {
                        // A refresh drops the old items before adding page 0. A load-more appends
                        // to what is already shown.
                        mList.clear();
                    }
                    if (response.getRows().size() > 0) mList.addAll(response.getRows());
                    // 过滤封面加载失败的资源
                    mList.removeIf(bean -> ResourceCoverFilter.get().isCoverFailed(bean.getCoverUrl()));
                    // Registers mList and mAdapter with ResourceCoverFilter. It passes a getter
                    // for an item's cover URL and a callback that redraws the adapter, so later
                    // cover results can update the list.
                    ResourceCoverFilter.get().register(mList, mAdapter,
                            item -> ((AlumbBean) item).getCoverUrl(), () -> mAdapter.notifyDataSetChanged());
                    mAdapter.notifyDataSetChanged();
                    // The row count before filtering decides the end. With 7 rows, load-more stops
                    // with no more data. With 10 rows it stays enabled, even if the next page
                    // turns out to be empty.
                    if (response.getRows().size() < 10) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });
    }

    // 取消收藏
    private void cancelCollection(int position) {
        Map<String, String> param = new HashMap<>();
        // Sends the logged-in user's role and id with the album id at the given position. The same
        // map goes both as the first argument and, through SetParamsUtil, as the request body.
        param.put("authorRole", "" + GlobalVariable.getLoginUser().getRole());
        param.put("authorId", "" + GlobalVariable.getId(this));
        param.put("albumId", "" + mList.get(position).getId());
        request(ApiProvider.getInstance(this).DFService.cancelCollection(param, SetParamsUtil.getRequestBodyfromParam(this, param)), new BaseSubscriber<BaseResponse>(this) {

            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void onNext(BaseResponse t) {
                super.onNext(t);
                // On success the whole list reloads from page 0, so positions match the server
                // again. This reload is dropped if a list request is still in flight.
                getCollectList(true);
            }
        });
    }

    /**
     * Reports whether the permission flow ended with the user allowing the requested permissions.
     */
    public interface QuanXianCallBack {
        void onResult(boolean isAllow);
    }

    /**
     * Shows a full-screen, focusable popup explaining why recording and storage access are needed.
     * Cancel reports false. Confirm closes the popup and asks XXPermissions for both permissions.
     */
    public void showQuanXianTips(QuanXianCallBack quanXianCallBack) {
        View v = getLayoutInflater().inflate(R.layout.pop_quanxian_tips, null);
        TextView tips_title = v.findViewById(R.id.title);
        tips_title.setText("应用需要获取您的相关权限，是否确定授予权限？" +
                "\n录音权限：录制音频用于口语分数评测。文件管理权限/存储权限：保存录音文件，生成您的相关学习报告");

        PopupWindow pop = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
        TextView tv_sure = v.findViewById(R.id.tv_sure);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                quanXianCallBack.onResult(false);
                pop.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup closes before the request, so the system permission dialog is not
                // covered by it.
                pop.dismiss();
                XXPermissions.with(MineCollActivity.this)
                        .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                        .permission(Permission.RECORD_AUDIO)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // Only a full grant reports true and stores "true" under
                                // SP_KEY_QUANXIAN_CUNCHU. A partial grant reports false and stores
                                // nothing.
                                if (all) {
                                    quanXianCallBack.onResult(true);
                                    RxSPTool.putString(MineCollActivity.this, "SP_KEY_QUANXIAN_CUNCHU", "true");
                                } else {
                                    quanXianCallBack.onResult(false);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // A denial that is not permanent makes no call to onResult. A
                                // permanent denial reports false before opening the settings page.
                                if (never) {
                                    quanXianCallBack.onResult(false);
                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(MineCollActivity.this, permissions);
                                }
                            }
                        });
            }
        });

        // Touching outside closes the popup. The dismiss listener is empty, so no result is
        // reported in that case.
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setTouchable(true);
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        // The popup is centred in the window that holds the list. rvMineCollect is used only as an
        // anchor to reach that window.
        pop.showAtLocation(rvMineCollect, Gravity.CENTER, 0, 0);
    }
}
