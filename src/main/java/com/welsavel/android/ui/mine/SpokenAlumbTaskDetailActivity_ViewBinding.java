/*
 * Links the activity's annotated fields to the views in its layout and sends clicks on back, the
 * collect button, the description and the tip close icon to onViewClicked. Each view is found by
 * id and must exist, or binding fails with a message naming the field. The four clickable views
 * are also kept in their own fields so unbind can detach their listeners. unbind nulls every bound
 * field and listener once, and a second call throws.
 */
package com.welsavel.android.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SpokenAlumbTaskDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private SpokenAlumbTaskDetailActivity target;

    /**
     * These four fields keep the clickable views so that unbind can remove their listeners.
     */
    private View view7f090131;
    private View view7f09007b;
    private View view7f0900aa;
    private View view7f0906ae;

    public SpokenAlumbTaskDetailActivity_ViewBinding(SpokenAlumbTaskDetailActivity target) {
        // Uses the activity window's decor view as the search root, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SpokenAlumbTaskDetailActivity_ViewBinding(final SpokenAlumbTaskDetailActivity target, View source) {
        this.target = target;

        // Reused as a temporary for each clickable view before it is cast and stored.
        View view;
        target.topBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'topBg'", ImageView.class);
        // The description string is used in the error if R.id.back is missing; castView then
        // checks that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f090131 = view;
        // The debouncing listener ignores a click that arrives right after another one, even on a
        // different bound view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.addColletionIcon = Utils.findRequiredViewAsType(source, R.id.add_colletion_icon, "field 'addColletionIcon'", ImageView.class);
        target.addColletionText = Utils.findRequiredViewAsType(source, R.id.add_colletion_text, "field 'addColletionText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_colletion, "field 'addColletion' and method 'onViewClicked'");
        target.addColletion = Utils.castView(view, R.id.add_colletion, "field 'addColletion'", LinearLayout.class);
        view7f09007b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.labelFlowLayout = Utils.findRequiredViewAsType(source, R.id.label_flow_layout, "field 'labelFlowLayout'", TagFlowLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // The same R.id.album_cover view is also looked up again in the activity's initData.
        target.albumCover = Utils.findRequiredViewAsType(source, R.id.album_cover, "field 'albumCover'", ImageView.class);
        target.collectionCount = Utils.findRequiredViewAsType(source, R.id.play_count, "field 'collectionCount'", TextView.class);
        target.alumbName = Utils.findRequiredViewAsType(source, R.id.alumb_name, "field 'alumbName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.alumb_desc, "field 'alumbDesc' and method 'onViewClicked'");
        target.alumbDesc = Utils.castView(view, R.id.alumb_desc, "field 'alumbDesc'", TextView.class);
        view7f0900aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
        target.updateTime = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'updateTime'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", ImageView.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.rl_task_tips = Utils.findRequiredViewAsType(source, R.id.rl_task_tips, "field 'rl_task_tips'", RelativeLayout.class);
        // img_close has a click handler but no field, so only its listener holder is stored.
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
        view7f0906ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SpokenAlumbTaskDetailActivity target = this.target;
        // Guards against a second unbind, which would otherwise reach the null listener holders
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released along with the layout.
        target.topBg = null;
        target.back = null;
        target.addColletionIcon = null;
        target.addColletionText = null;
        target.addColletion = null;
        target.labelFlowLayout = null;
        target.tabLayout = null;
        target.viewpager = null;
        target.albumCover = null;
        target.collectionCount = null;
        target.alumbName = null;
        target.alumbDesc = null;
        target.author = null;
        target.updateTime = null;
        target.tv_right = null;
        target.appbar = null;
        target.fl_layout = null;
        target.tv_title = null;
        target.tv_tips = null;
        target.view = null;
        target.rl_task_tips = null;

        // Removing the listeners drops each view's reference to the activity, which the anonymous
        // listeners hold through target.
        view7f090131.setOnClickListener(null);
        view7f090131 = null;
        view7f09007b.setOnClickListener(null);
        view7f09007b = null;
        view7f0900aa.setOnClickListener(null);
        view7f0900aa = null;
        view7f0906ae.setOnClickListener(null);
        view7f0906ae = null;
    }
}
