/*
 * Looks up the home page's views inside a root View and stores them in a FragmentHomePage's
 * fields. It also sends taps on nine of those views to the fragment's single onViewClicked(View)
 * handler. The constructor does all the binding in one pass, and unbind() undoes it. The two calls
 * pair up: unbind() can run only once after construction, because a second call finds target
 * already null and throws. Every required lookup goes through ButterKnife's Utils, so a view that
 * is missing from the layout, or has the wrong type, fails at construction with the quoted field
 * or method name in the error message.
 */
package com.welsavel.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.welsavel.android.widget.DragFloatActionButton;
import com.welsavel.android.widget.banner.BannerLayout;
import com.welsavel.android.widget.banner.RecommendBannerLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentHomePage_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views; unbind() sets this to null so a repeated unbind is
     * detected.
     */
    private FragmentHomePage target;

    /**
     * These nine fields keep each clickable view so unbind() can detach its listener later; the
     * fragment's own fields are cleared there too, so the views can't be reached through it.
     */
    private View view7f0909fc;
    private View view7f09091c;
    private View view7f09013a;
    private View view7f090d0e;
    private View view7f09090b;
    private View view7f0901e2;
    private View view7f090a6b;
    private View view7f0908e6;
    private View view7f090b4f;

    public FragmentHomePage_ViewBinding(FragmentHomePage target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if R.id.scan is absent; the description string appears only in
        // that error, and castView then checks the ImageView type.
        view = Utils.findRequiredView(source, R.id.scan, "field 'scan' and method 'onViewClicked'");
        target.scan = Utils.castView(view, R.id.scan, "field 'scan'", ImageView.class);
        view7f0909fc = view;
        // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a
        // double tap fires onViewClicked once; each listener passes the tapped view so the
        // fragment can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
        target.message = Utils.castView(view, R.id.message, "field 'message'", RelativeLayout.class);
        view7f09091c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", LinearLayout.class);
        view7f09013a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handling are found and type-checked in a single call and are not
        // kept in a listener field.
        target.rlMessage = Utils.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.homeStudentTaskLv = Utils.findRequiredViewAsType(source, R.id.home_student_task_lv, "field 'homeStudentTaskLv'", RecyclerView.class);
        target.homeRecommendDataLv = Utils.findRequiredViewAsType(source, R.id.home_recommend_data_lv, "field 'homeRecommendDataLv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.task_top_layout, "field 'taskTopLayout' and method 'onViewClicked'");
        target.taskTopLayout = Utils.castView(view, R.id.task_top_layout, "field 'taskTopLayout'", LinearLayout.class);
        view7f090d0e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.taskLayout = Utils.findRequiredViewAsType(source, R.id.task_layout, "field 'taskLayout'", RelativeLayout.class);
        target.tvTaskCount = Utils.findRequiredViewAsType(source, R.id.tv_task_count, "field 'tvTaskCount'", TextView.class);
        target.tvTaskAll = Utils.findRequiredViewAsType(source, R.id.tv_task_all, "field 'tvTaskAll'", TextView.class);
        target.llTaskCard = Utils.findRequiredViewAsType(source, R.id.ll_task_card, "field 'llTaskCard'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.class_listen_layout, "field 'class_listen_layout' and method 'onViewClicked'");
        target.class_listen_layout = Utils.castView(view, R.id.class_listen_layout, "field 'class_listen_layout'", LinearLayout.class);
        view7f09090b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recommentLayout = Utils.findRequiredViewAsType(source, R.id.recomment_layout, "field 'recommentLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.device_menu, "field 'deviceMenu' and method 'onViewClicked'");
        target.deviceMenu = Utils.castView(view, R.id.device_menu, "field 'deviceMenu'", DragFloatActionButton.class);
        view7f0901e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDeviceInfo = Utils.findRequiredViewAsType(source, R.id.tv_device_info, "field 'tvDeviceInfo'", TextView.class);
        // The id recommend_change is bound to the field llRecommendChange; the description string
        // names the field, not the id.
        view = Utils.findRequiredView(source, R.id.recommend_change, "field 'llRecommendChange' and method 'onViewClicked'");
        target.llRecommendChange = Utils.castView(view, R.id.recommend_change, "field 'llRecommendChange'", LinearLayout.class);
        view7f090a6b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.banner_recommend = Utils.findRequiredViewAsType(source, R.id.banner_recommend, "field 'banner_recommend'", RecommendBannerLayout.class);
        target.tvMessageRedDot = Utils.findRequiredViewAsType(source, R.id.tv_message_red_dot, "field 'tvMessageRedDot'", TextView.class);
        target.imgMessage = Utils.findRequiredViewAsType(source, R.id.img_message, "field 'imgMessage'", ImageView.class);
        target.ivRecommendChange = Utils.findRequiredViewAsType(source, R.id.iv_recommend_change, "field 'ivRecommendChange'", ImageView.class);
        target.recyview_button = Utils.findRequiredViewAsType(source, R.id.recyview_button, "field 'recyview_button'", RecyclerView.class);
        target.home_weekrank_data_lv = Utils.findRequiredViewAsType(source, R.id.home_weekrank_data_lv, "field 'home_weekrank_data_lv'", RecyclerView.class);
        target.home_category_top = Utils.findRequiredViewAsType(source, R.id.home_category_top, "field 'home_category_top'", RecyclerView.class);
        target.home_category_center = Utils.findRequiredViewAsType(source, R.id.home_category_center, "field 'home_category_center'", RecyclerView.class);
        target.home_category_bottom = Utils.findRequiredViewAsType(source, R.id.home_category_bottom, "field 'home_category_bottom'", RecyclerView.class);
        // This view and rl_school_share are bound only for clicks; the fragment has no field for
        // them, so the listener field is the only reference kept here.
        view =Utils.findRequiredView(source, R.id.rl_family_phone, "method 'onViewClicked'");
        view7f0908e6=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view =Utils.findRequiredView(source, R.id.rl_school_share, "method 'onViewClicked'");
        view7f090b4f=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must be called once, when the fragment's view is being torn down; after it, every bound
     * field on the fragment is null.
     */
    @Override
    public void unbind() {
        FragmentHomePage target = this.target;
        // A second call lands here because the field was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Set to null before the fields are cleared, so the guard above holds even if a later step
        // throws.
        this.target = null;

        target.scan = null;
        target.message = null;
        target.search = null;
        target.rlMessage = null;
        target.banner = null;
        target.refreshLayout = null;
        target.homeStudentTaskLv = null;
        target.homeRecommendDataLv = null;
        target.taskTopLayout = null;
        target.taskLayout = null;
        target.tvTaskCount = null;
        target.tvTaskAll = null;
        target.llTaskCard = null;
        target.class_listen_layout = null;
        target.recommentLayout = null;
        target.deviceMenu = null;
        target.tvDeviceInfo = null;
        target.llRecommendChange = null;
        target.banner_recommend = null;
        target.tvMessageRedDot = null;
        target.imgMessage = null;
        target.ivRecommendChange = null;
        target.recyview_button = null;
        target.home_weekrank_data_lv = null;
        target.home_category_top = null;
        target.home_category_center = null;
        target.home_category_bottom = null;

        // The anonymous listeners captured the constructor's target, which is not this field, so
        // only removing them stops clicks from reaching the fragment after unbind.
        view7f0909fc.setOnClickListener(null);
        view7f0909fc = null;
        view7f09091c.setOnClickListener(null);
        view7f09091c = null;
        view7f09013a.setOnClickListener(null);
        view7f09013a = null;
        view7f090d0e.setOnClickListener(null);
        view7f090d0e = null;
        view7f09090b.setOnClickListener(null);
        view7f09090b = null;
        view7f0901e2.setOnClickListener(null);
        view7f0901e2 = null;
        view7f090a6b.setOnClickListener(null);
        view7f090a6b = null;
        view7f0908e6.setOnClickListener(null);
        view7f0908e6=null;
        view7f090b4f.setOnClickListener(null);
        view7f090b4f=null;
    }
}
