/*
 * Shows a list of oral-test items and, when an item or one of its two buttons is tapped, opens
 * MkLauncher.enter once storage and recording permissions are held. If either permission is
 * missing, showQuanXianTips shows an explanation popup and requests both permissions. Its
 * QuanXianCallBack passes the result back, and the action goes ahead only when agree is true.
 * Users whose login role is 1 skip the server check, and a row tap sends them to
 * TeacherBlockedActivity. All other users go through checkSelfStudyTimes, which asks the server
 * whether study attempts remain. The adapter, the click handlers and the sort toggle all share the
 * list in data, so setData must run before initViewAndData builds the adapter.
 */
package com.welsavel.android.ui.fragment.alumb;

import android.Manifest;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.AlumbOralTestListAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.response.CheckStatusResponse;
import com.welsavel.android.bean.Music;
import com.welsavel.android.common.GlobalVariable;
import com.welsavel.android.ui.common.TeacherBlockedActivity;
import com.welsavel.android.ui.oraltest.MkLauncher;
import com.welsavel.android.utils.SetParamsUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vondear.rxtool.RxSPTool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.BaseSubscriber;
import okhttp3.RequestBody;

public class FragmentOralTestCategory extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.netscrollview)
    NestedScrollView netscrollview;
    @BindView(R.id.rl_sort)
    RelativeLayout rl_sort;
    @BindView(R.id.mp3_lv)
    RecyclerView mp3Lv;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.tv_sort)
    TextView tv_sort;
    private int curPage = 0;
    String albumId = "";
    private AlumbOralTestListAdapter mp3ListAdapter = null;
    /**
     * Starts empty and is swapped out by setData. Adapter positions from clicks index straight
     * into this same list.
     */
    List<Music> data = new ArrayList<>();
    String desc = "asc";
    /**
     * Toggle state for tv_sort: it starts true, flips on each tap and is passed to the adapter's
     * sort after the list is reversed.
     */
    boolean sort = true;

    @Override
    public int setContent() {
        return R.layout.fragment_alumb_spoken;
    }

    @Override
    public void initViewAndData() {
        // The sort row starts hidden, but rl_sort is still the anchor that showQuanXianTips uses
        // to show its popup.
        rl_sort.setVisibility(View.GONE);
        // The count is set once from the list as it stands now, so later changes to data leave the
        // text as it is.
        count.setText("(共" + data.size() + "集)");
        // Load-more fires only once the content fills the view, and this method attaches no load
        // or refresh listener.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // The adapter keeps this list reference, so items passed to setData show only if setData
        // ran before this line.
        mp3ListAdapter = new AlumbOralTestListAdapter(getContext(), data);
        // Per BaseQuickAdapter, an item animates only the first time it appears, and the first 4
        // items do not animate.
        mp3ListAdapter.isFirstOnly(true);
        mp3ListAdapter.setNotDoAnimationCount(4);
        // A row tap always uses the isInOralCurriculum route of checkSelfStudyTimes, where
        // GlobalVariable.APP_FIND_MENU_NAME picks the mode instead of a button.
        mp3ListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int postion) {
                // Both permissions must be granted. If either is missing, the popup runs first and
                // the action resumes only from its callback with agree true.
                if (!XXPermissions.isGranted(getActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                    showQuanXianTips(new QuanXianCallBack() {
                        @Override
                        public void onResult(boolean agree) {
                            if (agree) {
                                // Role-1 users are stopped at the row entry, while the child
                                // buttons below let them in directly.
                                if (FragmentOralTestCategory.this.isTeacher()) {
                                    TeacherBlockedActivity.start(FragmentOralTestCategory.this.getActivity());
                                } else {
                                    // The -1 for mokuai is never read, because isInOralCurriculum
                                    // is true.
                                    checkSelfStudyTimes(postion, true, -1);
                                }
                            }
                        }
                    });
                } else {
                    if (FragmentOralTestCategory.this.isTeacher()) {
                        TeacherBlockedActivity.start(FragmentOralTestCategory.this.getActivity());
                    } else {
                        checkSelfStudyTimes(postion, true, -1);
                    }
                }
            }
        });
        // Each child button picks the mode itself: tv_moni enters with the flag false and
        // tv_zhuanxiang with true, which matches mokuai 0 and 1 in checkSelfStudyTimes.
        mp3ListAdapter.setOnItemChildClickListener((adapter, view, postion) ->
        {
            if (!XXPermissions.isGranted(getActivity(), Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
                showQuanXianTips(new QuanXianCallBack() {
                    @Override
                    public void onResult(boolean agree) {
                        if (agree) {
                            switch (view.getId()) {
                                case R.id.tv_moni: {
                                    //口语模拟
                                    if (isTeacher()) {
                                        // Role-1 users skip the server quota check and open the
                                        // screen at once with the flag false.
                                        MkLauncher.enter(getActivity(), data.get(postion).getAlbumId(), data.get(postion).getAlbumName(), data.get(postion).getMid(), data.get(postion).getCurriculumName(), false, data.get(postion).getCurriculumUrl(), "", -1);
                                    } else {
                                        // mokuai 0 later becomes the flag false in
                                        // checkSelfStudyTimes.
                                        checkSelfStudyTimes(postion, false, 0);
                                    }

                                }
                                break;
                                case R.id.tv_zhuanxiang: {
                                    //口语专项
                                    if (isTeacher()) {
                                        MkLauncher.enter(getActivity(), data.get(postion).getAlbumId(), data.get(postion).getAlbumName(), data.get(postion).getMid(), data.get(postion).getCurriculumName(), true, data.get(postion).getCurriculumUrl(), "", -1);
                                    } else {
                                        // mokuai 1 falls to the else branch of mokuai == 0 and
                                        // becomes the flag true.
                                        checkSelfStudyTimes(postion, false, 1);
                                    }
                                }
                                break;
                            }
                        }
                    }
                });
            } else {
                // Same dispatch as the popup path, run at once when both permissions are already
                // held.
                switch (view.getId()) {
                    case R.id.tv_moni: {
                        //口语模拟
                        if (isTeacher()) {
                            MkLauncher.enter(getActivity(), data.get(postion).getAlbumId(), data.get(postion).getAlbumName(), data.get(postion).getMid(), data.get(postion).getCurriculumName(), false, data.get(postion).getCurriculumUrl(), "", -1);
                        } else {
                            checkSelfStudyTimes(postion, false, 0);
                        }

                    }
                    break;
                    case R.id.tv_zhuanxiang: {
                        //口语专项
                        if (isTeacher()) {
                            MkLauncher.enter(getActivity(), data.get(postion).getAlbumId(), data.get(postion).getAlbumName(), data.get(postion).getMid(), data.get(postion).getCurriculumName(), true, data.get(postion).getCurriculumUrl(), "", -1);
                        } else {
                            checkSelfStudyTimes(postion, false, 1);
                        }
                    }
                    break;
                }
            }
        });
        mp3Lv.setHasFixedSize(true);
        // With nested scrolling off, the surrounding NestedScrollView scrolls the whole page and
        // the list does not scroll alone.
        mp3Lv.setNestedScrollingEnabled(false);
        mp3Lv.setLayoutManager(new LinearLayoutManager(getContext()));
        mp3Lv.setAdapter(mp3ListAdapter);
    }

    /**
     * 是否是老师
     */
    public boolean isTeacher() {
        // With no logged-in user, the user counts as not a teacher.
        return GlobalVariable.getLoginUser() != null && GlobalVariable.getLoginUser().getRole() == 1;
    }

    /**
     * Sends courseId and albumId of the row at postion to the server. When rows.status in the
     * reply is true it opens MkLauncher, and otherwise it shows a toast saying today's attempts
     * are used up. For example, tv_zhuanxiang passes (pos, false, 1): the else branch runs and
     * mokuai is not 0, so enter gets true.
     */
    public void checkSelfStudyTimes(int postion, boolean isInOralCurriculum, int mokuai) {

        Map<String, String> parameter = new HashMap<>();
        // Concatenating with an empty string turns each id into the text value the request map
        // needs.
        parameter.put("courseId", data.get(postion).getId() + "");
        parameter.put("albumId", data.get(postion).getAlbumId() + "");
        // SetParamsUtil turns the map into the request body, which is sent to
        // DFService.checkSelfStudyTimes.
        RequestBody map = SetParamsUtil.getRequestBodyfromParam(getContext(), parameter);

        request(ApiProvider.getInstance(getContext()).DFService.checkSelfStudyTimes(map), new BaseSubscriber<CheckStatusResponse>(getContext()) {
            @Override
            public void onCompleted() {
                super.onCompleted();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }

            @Override
            public void onNext(CheckStatusResponse checkStatusResponse) {

                super.onNext(checkStatusResponse);
                // When status is false, only the toast appears and nothing opens.
                if (checkStatusResponse.getRows().status/*true = 有*/)
                {
                    if (isInOralCurriculum) {
                        // If the menu name is empty or matches neither value, nothing opens even
                        // though the check passed.
                        if (!TextUtils.isEmpty(GlobalVariable.APP_FIND_MENU_NAME)) {
                            // The two fixed menu names choose the mode: the first opens with the
                            // flag false, the second with true.
                            if (GlobalVariable.APP_FIND_MENU_NAME.equals("听说模拟")) {
                                //口语模拟页面
                                MkLauncher.enter(getActivity(), data.get(postion).getAlbumId(), data.get(postion).getAlbumName(), data.get(postion).getMid(), data.get(postion).getCurriculumName(), false, data.get(postion).getCurriculumUrl(), "", -1);
                            } else if (GlobalVariable.APP_FIND_MENU_NAME.equals("专项训练")) {
                                MkLauncher.enter(FragmentOralTestCategory.this.getActivity(), data.get(postion).getAlbumId(), data.get(postion).getAlbumName(), data.get(postion).getMid(), data.get(postion).getCurriculumName(), true, data.get(postion).getCurriculumUrl(), "", -1);
                            }
                        }
                    } else {
                        // Only 0 gives the flag false, and any other mokuai value gives true.
                        if (mokuai == 0) {
                            MkLauncher.enter(getActivity(), data.get(postion).getAlbumId(), data.get(postion).getAlbumName(), data.get(postion).getMid(), data.get(postion).getCurriculumName(), false, data.get(postion).getCurriculumUrl(), "", -1);
                        } else
                            MkLauncher.enter(FragmentOralTestCategory.this.getActivity(), data.get(postion).getAlbumId(), data.get(postion).getAlbumName(), data.get(postion).getMid(), data.get(postion).getCurriculumName(), true, data.get(postion).getCurriculumUrl(), "", -1);
                    }
                } else
                {
                    showToast("今日学习次数已用完");
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown, any RxBus subscriptions held for this fragment are removed.
        RxBus.getDefault().unregister(this);
    }

    /**
     * Stores the caller's list reference without copying it and returns this so the call can be
     * chained. Call it before initViewAndData, since the adapter keeps whichever list it was built
     * with.
     */
    public FragmentOralTestCategory setData(ArrayList<Music> data) {
        this.data = data;
        return this;
    }


    /**
     * ButterKnife binds this to tv_sort, and the binding debounces repeat taps. No other view id
     * is handled.
     */
    @Override
    @OnClick(R.id.tv_sort)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sort: {
                if (sort) {
                    tv_sort.setText("逆序");
                    sort = false;
                } else {
                    tv_sort.setText("正序");
                    sort = true;
                }
                // The shared list is reversed in place, so later click positions index the new
                // order. For example, [A, B, C] becomes [C, B, A], and a tap at position 0 now
                // opens C.
                Collections.reverse(data);
                // The adapter gets the new state, and the full refresh redraws every row in the
                // reversed order.
                mp3ListAdapter.sort(sort);
                mp3ListAdapter.notifyDataSetChanged();
            }
            break;
        }
    }

    /**
     * agree is true only when every requested permission was granted after the user confirmed.
     */
    public interface QuanXianCallBack {
        void onResult(boolean agree);
    }

    /**
     * 弹出权限说明
     */
    public void showQuanXianTips(QuanXianCallBack quanXianCallBack) {
        View popLayout = getLayoutInflater().inflate(R.layout.pop_quanxian_tips, null);
        TextView tv_content = popLayout.findViewById(R.id.title);
        tv_content.setText("应用需要获取您的相关权限，是否确定授予权限？\n" +
                "录音权限：录制音频用于口语分数评测。文件管理权限/存储权限：保存录音文件，生成您的相关学习报告");

        // Passing true makes the popup focusable, so it takes key and touch input before the
        // fragment beneath it.
        PopupWindow popupWindow = new PopupWindow(popLayout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        TextView tv_cancel = popLayout.findViewById(R.id.tv_cancel);
        TextView tv_sure = popLayout.findViewById(R.id.tv_sure);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel reports false first and then closes the popup.
                quanXianCallBack.onResult(false);
                popupWindow.dismiss();
            }
        });

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup closes first, and then both permissions are requested in a single
                // XXPermissions call.
                popupWindow.dismiss();
                XXPermissions.with(getActivity())
                        .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                        .permission(Manifest.permission.RECORD_AUDIO)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // all is true only when both permissions were granted. Only then
                                // is a flag saved in shared preferences under the given key.
                                if (all) {

                                    quanXianCallBack.onResult(true);
                                    RxSPTool.putString(getActivity(), "SP_KEY_QUANXIAN_LUYINCUNCHU", "true");
                                } else {
                                    quanXianCallBack.onResult(false);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                // The callback runs here only on permanent denial, followed by the
                                // app's settings page. An ordinary denial calls no callback.
                                if (never) {
                                    quanXianCallBack.onResult(false);
                                    //如果是被永久拒绝就跳转到应用权限系统设置页面
                                    XXPermissions.startPermissionActivity(getActivity(), permissions);
                                }
                            }
                        });
            }
        });

        popupWindow.setOutsideTouchable(true);
        // With a transparent background drawable set, touches outside the popup can dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // rl_sort only supplies the window, and the popup is centred with zero offset.
        popupWindow.showAtLocation(rl_sort, Gravity.CENTER, 0, 0);
    }

}
