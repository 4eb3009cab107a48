/*
 * Lists the teacher's favourited albums on a reused album-list layout with its tab strip hidden.
 * loadData requests the first 100 favourites, turns each pageData map into a TeacherAlbumItem,
 * drops items whose cover ResourceCoverFilter reports as failed, and redraws the list. The
 * loading, isFirstLoad and dataList fields decide, through refreshStateView and showState, which
 * of the loading, empty, error or list views is visible. Pull-to-refresh and the retry button both
 * call loadData; they differ only in whether the full loading view may appear. Tapping a card
 * opens TeacherArrangeActivity with the album's id, type, name, cover and introduction.
 */
package com.welsavel.android.ui.teacher;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.TeacherBaseResponse;
import com.welsavel.android.bean.teacher.TeacherAlbumItem;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.utils.GlideUtils;
import com.welsavel.android.utils.ResourceCoverFilter;
import com.welsavel.android.utils.SetParamsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.http.BaseSubscriber;

/**
 * 我的收藏页面
 *
 * 进入页面：
 * 1. 调用 teacherAlbumMyAudioCollection 获取收藏列表，返回 {pageData: [...]} 格式
 * 2. 渲染列表
 *
 * 点收藏卡片：
 * - 跳转 TeacherArrangeActivity，携带收藏课程的专辑信息
 *
 * 空状态：
 * - 显示 layout_empty，文案改为 "暂无收藏"
 * - 不显示 tab 栏
 */
public class TeacherCollectionActivity extends BaseDbActivity {

    private RecyclerView rv;
    private SwipeRefreshLayout swipe;
    private com.welsavel.android.ui.teacher.TeacherCollectionActivity.CollectionAdapter adapter;
    private List<TeacherAlbumItem> dataList = new ArrayList<>();
    /**
     * True until the first reply or failure. Only while it is true does an empty list that is
     * still loading show the loading view instead of the blank list.
     */
    private boolean isFirstLoad = true;

    private View layoutLoading, layoutEmpty, layoutError;
    private TextView tvEmptyText, tvRetry;
    /**
     * Holds for the length of a request, so refreshStateView can tell "still fetching" apart from
     * "fetched and empty".
     */
    private boolean loading = false;
    @Override public int getLayoutId() { return R.layout.activity_teacher_album_list; }

    @Override
    public void initViewAndData() {
        setTitle("我的收藏");

        // 隐藏分类栏（复用 activity_teacher_album_list，但本页无 tab）
        View hsvClassify = findViewById(R.id.hsv_classify);
        if (hsvClassify != null) hsvClassify.setVisibility(View.GONE);

        rv = findViewById(R.id.rv_album_list);
        swipe = findViewById(R.id.swipe_refresh);
        // Without the list view the page stops here, so no listeners, adapter or request are set
        // up.
        if (rv == null) return;

        layoutLoading = findViewById(R.id.layout_loading);
        layoutEmpty = findViewById(R.id.layout_empty);
        layoutError = findViewById(R.id.layout_error);
        tvEmptyText = findViewById(R.id.tv_empty_text);
        tvRetry = findViewById(R.id.tv_retry);
        // Retry resets isFirstLoad, so the loading view replaces the error view while the data
        // reloads.
        if (tvRetry != null) tvRetry.setOnClickListener(v -> { isFirstLoad = true; loadData(); });

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CollectionAdapter();
        rv.setAdapter(adapter);
        if (swipe != null) swipe.setOnRefreshListener(() -> {
            // A pull refresh clears isFirstLoad, so the swipe spinner, not the loading view, shows
            // progress.
            isFirstLoad = false;
            loadData();
        });

        loadData();
    }

    /**
     * 1. 调用 teacherAlbumMyAudioCollection 获取收藏列表
     * 2. 从返回的 pageData 中解析专辑列表
     * 3. 渲染列表
     */
    private void loadData() {
        loading = true;
        // State views are changed only when nothing is shown yet, so reloading a filled list keeps
        // it visible.
        if (dataList.isEmpty()) refreshStateView();
        Map<String, Object> body = new HashMap<>();
        Map<String, Object> param = new HashMap<>();
        param.put("currentPage", 0);
        // Only a single page of up to 100 favourites is asked for.
        param.put("pageSize", 100);
        body.put("param", param);
        request(
            ApiProvider.getInstance(this).DFService
                .teacherAlbumMyAudioCollection(SetParamsUtil.getRequestBodyfromMap(this, body)),
            new BaseSubscriber<TeacherBaseResponse>(this) {
                @Override public void onNext(TeacherBaseResponse response) {
                    loading = false;
                    if (swipe != null) swipe.setRefreshing(false);
                    // The list is rebuilt from scratch. A reply whose rows is not a map, or has no
                    // list pageData, ends in the empty state.
                    dataList.clear();
                    if (response.getRows() instanceof Map) {
                        Object pageData = ((Map<?, ?>) response.getRows()).get("pageData");
                        if (pageData instanceof List) {
                            for (Object o : (List<?>) pageData)
                                if (o instanceof Map) dataList.add(TeacherAlbumItem.fromMap((Map) o));
                        }
                    }
                    // Items whose cover is already marked as failed are removed before display.
                    // register is given the list, the adapter, a getter for each item's cover URL
                    // and a redraw callback.
                    dataList.removeIf(i -> ResourceCoverFilter.get().isCoverFailed(i.coverUrl));
                    ResourceCoverFilter.get().register(dataList, adapter, i -> ((TeacherAlbumItem) i).coverUrl,
                            () -> adapter.notifyDataSetChanged());
                    adapter.notifyDataSetChanged();
                    isFirstLoad = false;
                    refreshStateView();
                }
                @Override public void onError(Throwable e) {
                    loading = false;
                    if (swipe != null) swipe.setRefreshing(false);
                    isFirstLoad = false;
                    // A failure shows the error view only when no items are on screen; otherwise
                    // the previous list stays.
                    if (dataList.isEmpty()) showState("error");
                    super.onError(e);
                }
            }
        );
    }

    private void showState(String state) {
        // Only layoutLoading is null-checked. When it is missing, no view changes at all.
        if (layoutLoading == null) return;
        // A known state name makes exactly one of the four views visible. Any other string hides
        // all four.
        layoutLoading.setVisibility("loading".equals(state) ? View.VISIBLE : View.GONE);
        layoutEmpty.setVisibility("empty".equals(state) ? View.VISIBLE : View.GONE);
        layoutError.setVisibility("error".equals(state) ? View.VISIBLE : View.GONE);
        rv.setVisibility("content".equals(state) ? View.VISIBLE : View.GONE);
    }

    private void refreshStateView() {
        // For example, a first load in flight with no items shows loading, while a pull refresh of
        // an empty list shows content, leaving the blank list under the spinner.
        if (loading && dataList.isEmpty()) { showState(isFirstLoad ? "loading" : "content"); return; }
        if (dataList.isEmpty()) {
            if (tvEmptyText != null) tvEmptyText.setText("暂无收藏");
            showState("empty");
        } else showState("content");
    }

    private class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(TeacherCollectionActivity.this)
                .inflate(R.layout.item_teacher_album, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            TeacherAlbumItem item = dataList.get(position);
            holder.tvTitle.setText(item.name);
            holder.tvSub.setText(item.introduce);
            holder.tvOpen.setText(item.openAmount + " 次打开");
            holder.tvCourse.setText(item.curriculumAmount + " 个课程");
            // Only a non-empty URL starting with "http", which covers both http and https,
            // triggers an image load.
            if (!item.coverUrl.isEmpty() && item.coverUrl.startsWith("http")) {
                GlideUtils.displayImage(TeacherCollectionActivity.this, holder.ivCover, item.coverUrl);
            }
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(TeacherCollectionActivity.this, TeacherArrangeActivity.class);
                intent.putExtra("albumId", item.id);
                intent.putExtra("albumType", item.type);
                intent.putExtra("albumName", item.name);
                intent.putExtra("albumCoverUrl", item.coverUrl);
                intent.putExtra("albumIntroduce", item.introduce);
                startActivity(intent);
            });
        }

        @Override public int getItemCount() { return dataList.size(); }

        class Holder extends RecyclerView.ViewHolder {
            ImageView ivCover;
            TextView tvTitle, tvSub, tvOpen, tvCourse;
            Holder(View v) {
                super(v);
                ivCover  = v.findViewById(R.id.iv_cover);
                tvTitle  = v.findViewById(R.id.tv_title);
                tvSub    = v.findViewById(R.id.tv_subtitle);
                tvOpen   = v.findViewById(R.id.tv_open_amount);
                tvCourse = v.findViewById(R.id.tv_course_amount);
            }
        }
    }
}
