/*
 * Builds the teacher home screen: three fixed sections of shortcuts in a grid whose column count
 * depends on screen width, with section headers spanning the full row. A tap is routed by the
 * item's action string to the matching screen. The six resource shortcuts share one action and
 * differ only by the album type passed as an extra. The first display and each pull-to-refresh
 * request the user's details from the server.
 */
package com.welsavel.android.ui.teacher;

import android.content.Intent;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welsavel.android.R;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.TeacherBaseResponse;
import com.welsavel.android.bean.teacher.TeacherHomeItem;
import com.welsavel.android.utils.SetParamsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.BaseSubscriber;

public class TeacherHomeFragment extends BaseFragment {

    private RecyclerView rv;
    private SwipeRefreshLayout swipe;
    private TeacherHomeAdapter adapter;

    /**
     * Album type codes sent as the "albumType" extra. The shortcut order in buildSections does not
     * follow this numeric order.
     */
    private static final int TYPE_AUDIO = 1;      // 音频学习资源
    private static final int TYPE_SPOKEN_TEST = 2; // 口语测试资源
    private static final int TYPE_SPOKEN = 3;      // 口语学习资源
    private static final int TYPE_VIDEO = 4;       // 视频学习资源
    private static final int TYPE_LISTEN = 5;      // 听力测试资源
    private static final int TYPE_DUB = 6;         // 趣味配音资源

    @Override
    public int setContent() {
        return R.layout.fragment_teacher_home;
    }

    @Override
    public void initViewAndData() {
        swipe = bindingView.findViewById(R.id.swipe_refresh);
        rv = bindingView.findViewById(R.id.rv_teacher_home);

        List<TeacherHomeAdapter.SectionData> sections = buildSections();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Converts the width from pixels to dp, truncated to an int.
        int screenWidthDp = (int) (dm.widthPixels / dm.density);
        // 320 dp gives 3 columns and 340 dp also gives 3. 360 dp gives 4, exactly 700 dp still
        // gives 4, and 800 dp gives 6.
        int spanCount = (screenWidthDp <= 340) ? 3 : (screenWidthDp > 700 ? 6 : 4);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
        // The same spanCount goes to the adapter and to the layout manager, so header spans equal
        // one full row.
        adapter = new TeacherHomeAdapter(getActivity(), sections, spanCount, item -> handleItemClick(item));
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the adapter field when each span is measured. The adapter is assigned
                // above, before the layout manager is attached.
                return adapter.getSpanSize(position);
            }
        });

        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);

        swipe.setOnRefreshListener(() -> {
            fetchUserDetail();
            // The refresh indicator is stopped as soon as the request is started. The subscriber
            // does not touch it.
            swipe.setRefreshing(false);
        });

        // 首次加载拉取最新用户信息
        fetchUserDetail();
    }

    private List<TeacherHomeAdapter.SectionData> buildSections() {
        List<TeacherHomeAdapter.SectionData> sections = new ArrayList<>();

        // Resource shortcuts all use "openList" and carry their album type. "我的收藏" uses 0 because
        // its action never reads typeValue.
        List<TeacherHomeItem> resourceItems = new ArrayList<>();
        resourceItems.add(new TeacherHomeItem("口语学习资源", R.drawable.ic_teacher_mic, "openList", TYPE_SPOKEN));
        resourceItems.add(new TeacherHomeItem("口语测试资源", R.drawable.ic_teacher_bubble, "openList", TYPE_SPOKEN_TEST));
        resourceItems.add(new TeacherHomeItem("听力测试资源", R.drawable.ic_teacher_ear, "openList", TYPE_LISTEN));
        resourceItems.add(new TeacherHomeItem("趣味配音资源", R.drawable.ic_teacher_film, "openList", TYPE_DUB));
        resourceItems.add(new TeacherHomeItem("音频学习资源", R.drawable.ic_teacher_headphone, "openList", TYPE_AUDIO));
        resourceItems.add(new TeacherHomeItem("视频学习资源", R.drawable.ic_teacher_video, "openList", TYPE_VIDEO));
        resourceItems.add(new TeacherHomeItem("我的收藏", R.drawable.ic_teacher_star, "openCollection", 0));
        sections.add(new TeacherHomeAdapter.SectionData("作业布置", resourceItems));

        List<TeacherHomeItem> homeworkItems = new ArrayList<>();
        // A typeValue of 0 here is never read, because only the "openList" branch uses it.
        homeworkItems.add(new TeacherHomeItem("检查作业", R.drawable.ic_teacher_search_doc, "openArrangeList", 0));
        homeworkItems.add(new TeacherHomeItem("成绩汇总", R.drawable.ic_teacher_chart, "openSummary", 0));
        sections.add(new TeacherHomeAdapter.SectionData("作业管理", homeworkItems));

        List<TeacherHomeItem> studentItems = new ArrayList<>();
        studentItems.add(new TeacherHomeItem("学生管理", R.drawable.ic_teacher_person, "openClasses", 0));
        studentItems.add(new TeacherHomeItem("分组管理", R.drawable.ic_teacher_group, "openGroup", 0));
        sections.add(new TeacherHomeAdapter.SectionData("学生管理", studentItems));

        return sections;
    }

    private void handleItemClick(TeacherHomeItem item) {
        // Returns early when there is no item or the fragment has no activity, since each branch
        // needs the activity to build its Intent.
        if (item == null || getActivity() == null) return;

        // Action strings must match those set in buildSections exactly. Any other value falls
        // through the switch and does nothing.
        switch (item.action) {
            case "openSummary":
                startActivity(new Intent(getActivity(), TeacherSummaryActivity.class));
                break;
            case "openArrangeList":
                startActivity(new Intent(getActivity(), TeacherArrangeListActivity.class));
                break;
            case "openList":
                Intent intent = new Intent(getActivity(), TeacherAlbumListActivity.class);
                // The album list screen receives the shortcut's type code, such as 3 for spoken
                // learning.
                intent.putExtra("albumType", item.typeValue);
                startActivity(intent);
                break;
            case "openClasses":
                startActivity(new Intent(getActivity(), TeacherClassesActivity.class));
                break;
            case "openGroup":
                startActivity(new Intent(getActivity(), TeacherGroupActivity.class));
                break;
            case "openCollection":
                startActivity(new Intent(getActivity(), TeacherCollectionActivity.class));
                break;
        }
    }

    /**
     * 拉取用户详情
     */
    private void fetchUserDetail() {
        // Skips the request while the fragment is detached, since both ApiProvider and the
        // subscriber need the activity.
        if (getActivity() == null) return;
        // No parameters are added, so SetParamsUtil builds the body from an empty map.
        HashMap<String, String> params = new HashMap<>();
        request(ApiProvider.getInstance(getActivity()).DFService
                        .teacherGetUserDetail(SetParamsUtil.getRequestBodyfromParam(getActivity(), params)),
                new BaseSubscriber<TeacherBaseResponse>(getActivity()) {
                    @Override
                    public void onNext(TeacherBaseResponse result) {
                    }
                });
    }
}
