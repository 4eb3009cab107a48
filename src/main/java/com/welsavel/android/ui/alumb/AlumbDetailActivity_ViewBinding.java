/*
 * Binds the views of an album detail layout onto fields of AlumbDetailActivity, and sends clicks
 * on four of them (back, share, add_colletion, alumb_desc) to its onViewClicked method. The
 * two-argument constructor finds each id under the given root, casts it to the field's declared
 * type and stores it on the activity. It also keeps each clickable view in a field of its own, so
 * that unbind can later detach its listener. unbind may run only once, and it leaves every bound
 * field on the activity null.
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

public class AlumbDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null value is how a repeated unbind call is detected.
     */
    private AlumbDetailActivity target;

    /**
     * Holds the back view so unbind can remove the listener set on it. The next three fields do
     * the same for share, add_colletion and alumb_desc.
     */
    private View view7f090131;

    private View view7f090bcf;

    private View view7f09007b;

    private View view7f0900aa;

    /**
     * The window's decor view is used as the lookup root. The activity's content view must already
     * be set, or the first required lookup fails.
     */
    public AlumbDetailActivity_ViewBinding(AlumbDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AlumbDetailActivity_ViewBinding(final AlumbDetailActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws an IllegalStateException that names the field when the id is
        // missing from the layout. castView also throws when the view is not of the declared
        // class.
        target.topBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'topBg'", ImageView.class);
        // The description names both the field and the click method, so an error message covers
        // both uses of this view.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f090131 = view;
        // The debouncing listener suppresses rapid repeat clicks, so one quick double tap does not
        // reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
        view7f090bcf = view;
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
        target.albumCover = Utils.findRequiredViewAsType(source, R.id.album_cover, "field 'albumCover'", ImageView.class);
        // The play_count id fills the field named collectionCount. The id and the field name
        // differ, so renaming either one must keep this pairing.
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
        target.img_type = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'img_type'", ImageView.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        // Bound as a plain View with no cast, so any view type under this id is accepted.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    public void unbind() {
        AlumbDetailActivity target = this.target;
        // A second call fails here because the first call already nulled this.target just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the view hierarchy be released even if the activity
        // object lives on.
        target.topBg = null;
        target.back = null;
        target.share = null;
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
        target.img_type = null;
        target.appbar = null;
        target.view = null;
        target.fl_layout = null;
        target.tv_title = null;

        // Each anonymous listener captured target, so removing the listeners also removes the
        // views' path back to the activity.
        view7f090131.setOnClickListener(null);
        view7f090131 = null;
        view7f090bcf.setOnClickListener(null);
        view7f090bcf = null;
        view7f09007b.setOnClickListener(null);
        view7f09007b = null;
        view7f0900aa.setOnClickListener(null);
        view7f0900aa = null;
    }
}
