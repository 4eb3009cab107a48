/*
 * Binds LocalCacheDetailActivity's fields to the views of its layout, and sends taps on the back
 * button and the description text to its onViewClicked method. The constructor finds each id under
 * a root view, checks its type and stores it, and keeps the two clickable views in fields of its
 * own. unbind reverses this exactly once: it nulls the activity's bound fields and removes both
 * click listeners. Unlike the album detail binder, there is no share view, and add_colletion gets
 * no click listener.
 */
package com.welsavel.android.ui.alumb;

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

public class LocalCacheDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated call is detected.
     */
    private LocalCacheDetailActivity target;

    /**
     * Holds the back view and, in the next field, the description view. These are the only two
     * views given click listeners, kept so unbind can detach them.
     */
    private View view7f090131;

    private View view7f0900aa;

    public LocalCacheDetailActivity_ViewBinding(LocalCacheDetailActivity target) {
        // The decor view serves as the lookup root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public LocalCacheDetailActivity_ViewBinding(final LocalCacheDetailActivity target, View source) {
        this.target = target;

        View view;
        target.topBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'topBg'", ImageView.class);
        // Throws an IllegalStateException naming back if the id is absent. castView likewise
        // throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f090131 = view;
        // The debouncing listener suppresses rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.addColletionIcon = Utils.findRequiredViewAsType(source, R.id.add_colletion_icon, "field 'addColletionIcon'", ImageView.class);
        target.addColletionText = Utils.findRequiredViewAsType(source, R.id.add_colletion_text, "field 'addColletionText'", TextView.class);
        // Bound by type only. No click handler is attached, which matches the two ids listed in
        // the activity's @OnClick.
        target.addColletion = Utils.findRequiredViewAsType(source, R.id.add_colletion, "field 'addColletion'", LinearLayout.class);
        target.labelFlowLayout = Utils.findRequiredViewAsType(source, R.id.label_flow_layout, "field 'labelFlowLayout'", TagFlowLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.albumCover = Utils.findRequiredViewAsType(source, R.id.album_cover, "field 'albumCover'", ImageView.class);
        // The play_count view fills collectionCount, which initData sets to the collector count
        // text.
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
        // tv_school_img must exist in this layout even though the album detail binder has no such
        // field. A missing id fails the whole bind.
        target.tv_school_img = Utils.findRequiredViewAsType(source, R.id.tv_school_img, "field 'tv_school_img'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", ImageView.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        // Taken as a plain View, so its type is not checked.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        LocalCacheDetailActivity target = this.target;
        // A second unbind throws here because this.target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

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
        target.tv_school_img = null;
        target.tv_right = null;
        target.appbar = null;
        target.view = null;
        target.fl_layout = null;
        target.tv_title = null;

        // Each anonymous listener captured target, so removing the listeners drops that reference
        // from the views.
        view7f090131.setOnClickListener(null);
        view7f090131 = null;
        view7f0900aa.setOnClickListener(null);
        view7f0900aa = null;
    }
}
