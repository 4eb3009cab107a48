/*
 * Lists system messages newest first, page by page, with pull-to-refresh and load-more. A tap
 * marks the message read and then opens a screen chosen by its value type. A long press opens a
 * popup menu whose read and delete actions act on the row stored in mMenuPosition. Each change on
 * the server is copied into pageDataList before the adapter is notified, so the screen updates
 * without a reload. The one exception is that deleting the last row fetches page 0 again. curPage
 * is set by the refresh listeners before each fetch and stepped back when a load-more fails.
 */
package com.welsavel.android.ui.account;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.adapter.MessageSystemListAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.SystemMessageResponse;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.alumb.AlumbDetailActivity;
import com.welsavel.android.ui.category.RecommendCatagoryActivity;
import com.welsavel.android.ui.home.BannerWebViewActivity;
import com.welsavel.android.ui.home.SpecialActivity;
import com.welsavel.android.utils.SetParamsUtil;
import com.welsavel.android.utils.UIUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseResponse;
import me.hz.framework.http.BaseSubscriber;
import me.hz.framework.util.ScreenUtil;

public class MessageManageActivity extends BaseDbActivity {

    @BindView(R.id.rv_message_list)
    RecyclerView rvMessageList;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Shared with the adapter. Every callback edits it in place and then calls
     * notifyDataSetChanged.
     */
    List<SystemMessageResponse.PageData> pageDataList;
    MessageSystemListAdapter messageSystemListAdapter;
    /**
     * Zero-based page sent as currentPage. The refresh and load-more listeners set it, and
     * getSystemRecommend reads it and steps it back after a failed load-more.
     */
    private int curPage = 0;

    /**
     * Built by initMenuChoosePicPop before any data loads, so it exists by the time the long-press
     * listener shows it.
     */
    private EasyPopup mMenuMessage;
    /**
     * Row whose long-press menu was opened last. The menu actions and the delete
     * callback act on this row.
     */
    private int mMenuPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_manage;
    }

    @Override
    public void initViewAndData() {
        setTitle(getResources().getString(R.string.title_edit_messagemanage));
        setRightBtn("全部已读", 0, view -> {
            // The all-read request is sent only when UIUtils.isFastClick returns false.
            if (!UIUtils.INSTANCE.isFastClick()) {
                systemMessageAllRead();
            }
        });
        if (pageDataList == null) {
            pageDataList = new ArrayList<>();
        }
        messageSystemListAdapter = new MessageSystemListAdapter(R.layout.item_message_list, pageDataList);

        messageSystemListAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            // This is set before the menu is shown, so the menu actions target this row. Returning
            // true consumes the long press.
            mMenuPosition = position;
            // Shown centred on the screen, with the pressed row as the anchor view.
            mMenuMessage.showAtLocation(view, Gravity.CENTER, 0, 0);
            return true;
        });

        // The message is marked read first, then its value type picks the target. Types 1 and 4
        // open album detail with value as the id, 2 opens the web view with value as the URL, 5
        // opens the category screen and 6 the special screen with value as id. Type 3 or any other
        // number opens nothing. Example: value type 2 with value v starts the web view with _url v
        // and type url.
        messageSystemListAdapter.setOnItemClickListener((adapter, view, position) -> {
            SystemMessageResponse.PageData data = pageDataList.get(position);
            systemMessageRead(data.getId());
            // valueType is held as a string and must contain an integer for this parse.
            int value = Integer.parseInt(data.getValueType());
            switch (value) {
                case 1:
                    Intent intent = new Intent(MessageManageActivity.this, AlumbDetailActivity.class);
                    intent.putExtra("_id", data.getValue());
                    startActivity(intent);
                    break;

                case 2:
                    Intent intentUrl = new Intent(MessageManageActivity.this, BannerWebViewActivity.class);
                    intentUrl.putExtra("_url", data.getValue());
                    intentUrl.putExtra("type", "url");
                    startActivity(intentUrl);
                    break;

                case 3:
                    break;

                case 4:
                    Intent intentAlbum = new Intent(MessageManageActivity.this, AlumbDetailActivity.class);
                    intentAlbum.putExtra("_id", data.getValue());
                    startActivity(intentAlbum);
                    break;

                case 5:
                    Intent intentTags = new Intent(MessageManageActivity.this, RecommendCatagoryActivity.class);
                    intentTags.putExtra("id", data.getValue());
                    startActivity(intentTags);

                    break;

                case 6:
                    Intent intentPro = new Intent(MessageManageActivity.this, SpecialActivity.class);
                    intentPro.putExtra("id", data.getValue());
                    startActivity(intentPro);

                    break;
            }
        });

        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // A refresh restarts at page 0. A load-more advances curPage before fetching, so the
        // request asks for the next page.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            curPage = 0;
            getSystemRecommend(true);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            curPage += 1;
            getSystemRecommend(false);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvMessageList.setLayoutManager(layoutManager);
        rvMessageList.setAdapter(messageSystemListAdapter);
        // Shown by the adapter whenever pageDataList is empty.
        messageSystemListAdapter.setEmptyView(R.layout.activity_no_msg, rvMessageList);
        initMenuChoosePicPop();
        // Initial load, run as a refresh at page 0.
        getSystemRecommend(true);
    }

    /**
     * Marks one message read on the server, sending the id both as an argument and in the body
     * map. On success every loaded row with that id gets status 2. Long.equals compares values, so
     * rows match even when their ids are separate Long objects.
     */
    private void systemMessageRead(Long id) {
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");
        request(ApiProvider.getInstance(this)
                        .DFService
                        .systemMessageRead(id, SetParamsUtil.getRequestBodyfromParam(this, map)),
                new BaseSubscriber<BaseResponse>(this) {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The dialog opened by showDialog is closed here on failure and in onNext
                        // on success.
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        dismissDialog();
                        for (SystemMessageResponse.PageData pageData : pageDataList) {
                            if (id.equals(pageData.getId())) {
                                pageData.setStatus(2);
                            }
                        }
                        messageSystemListAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Marks every message read on the server, then sets status 2 on each row already loaded so the
     * list updates without a fetch.
     */
    private void systemMessageAllRead() {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        request(ApiProvider.getInstance(this)
                        .DFService
                        .systemMessageAllRead(SetParamsUtil.getRequestBodyfromParam(this, map)),
                new BaseSubscriber<BaseResponse>(this) {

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
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        dismissDialog();
                        for (SystemMessageResponse.PageData pageData : pageDataList) {
                            pageData.setStatus(2);
                        }
                        messageSystemListAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Deletes a message on the server. The id is the string form of the row's numeric id and is
     * sent both as an argument and in the body map.
     */
    private void delSystemMessage(String id) {
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        request(ApiProvider.getInstance(this)
                        .DFService
                        .deleteSystemMessage(id, SetParamsUtil.getRequestBodyfromParam(this, map)),
                new BaseSubscriber<BaseResponse>(this) {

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
                    public void onNext(BaseResponse response) {
                        super.onNext(response);
                        dismissDialog();
                        // Removes the row by mMenuPosition as it stands when the reply arrives,
                        // not by id, so that position must still point at the row that was
                        // deleted.
                        pageDataList.remove(mMenuPosition);
                        messageSystemListAdapter.notifyDataSetChanged();
                        // If this removal empties the list, page 0 is fetched again so any further
                        // messages on the server fill the screen.
                        if (pageDataList.size() == 0) {
                            curPage = 0;
                            getSystemRecommend(true);
                        }
                    }
                });
    }

    /**
     * Builds the long-press menu at 80% of the screen width, with focus and outside touch enabled
     * and a 0.4 background dim. Both menu items share mMenuClickListener.
     */
    private void initMenuChoosePicPop() {
        int width = ScreenUtil.getScreenWidth(this);
        TextView tvRead, tvDelete;
        mMenuMessage = EasyPopup.create()
                .setContentView(this, R.layout.menu_message)
                .setWidth((int) (width * 0.8))
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
        tvRead = mMenuMessage.findViewById(R.id.tv_read);
        tvDelete = mMenuMessage.findViewById(R.id.tv_delete);
        tvRead.setOnClickListener(mMenuClickListener);
        tvDelete.setOnClickListener(mMenuClickListener);
    }

    /**
     * Acts on the row chosen by the last long press and dismisses the menu after either action has
     * started its request.
     */
    View.OnClickListener mMenuClickListener = view -> {
        int id = view.getId();
        switch (id) {
            case R.id.tv_read:
                // Uses the same request as a tap on the row, including the loading dialog, but
                // opens no target screen.
                systemMessageRead(pageDataList.get(mMenuPosition).getId());
                break;

            case R.id.tv_delete:
                delSystemMessage(String.valueOf(pageDataList.get(mMenuPosition).getId()));
                break;
        }
        mMenuMessage.dismiss();
    };

    //系统消息推送列表
    private void getSystemRecommend(boolean isRefresh) {
        // Requests page curPage with 10 rows, sorted by createTime in descending order. isRefresh
        // tells the callbacks whether to replace or append rows and which indicator to stop.
        Map<String, Object> map = new HashMap<>();
        map.put("currentPage", curPage);
        map.put("pageSize", 10);
        List<Map<String, String>> listSort = new ArrayList<>();
        Map<String, String> mapSort = new HashMap<>();
        mapSort.put("column", "createTime");
        mapSort.put("direction", "DESC");
        listSort.add(mapSort);
        map.put("sort", listSort);
        request(ApiProvider.getInstance(this)
                        .DFService
                        .getSystemRecommend(SetParamsUtil.getRequestBodyfromMap(this, map)),
                new BaseSubscriber<SystemMessageResponse>(this) {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed refresh keeps the current rows and turns load-more back on. A
                        // failed load-more steps curPage back so the next attempt asks for the
                        // same page.
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                            refreshLayout.setEnableLoadMore(true);
                        } else {
                            curPage -= 1;
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onNext(SystemMessageResponse response) {
                        super.onNext(response);
                        if (response != null && response.getData() != null) {
                            // A successful refresh clears the old rows and turns load-more on
                            // again before the new page is appended.
                            if (isRefresh) {
                                pageDataList.clear();
                                refreshLayout.setEnableLoadMore(true);
                            }
                            pageDataList.addAll(response.getData().getPageData());
                            messageSystemListAdapter.notifyDataSetChanged();
                            // count is the total reported by the server, and once the loaded rows
                            // reach it load-more reports no more data. Example: with count 23 and
                            // page size 10, the list holds 10, 20, then 23 rows, and the third
                            // page ends paging.
                            if (pageDataList.size() >= response.getData().getCount()) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                });
    }
}
