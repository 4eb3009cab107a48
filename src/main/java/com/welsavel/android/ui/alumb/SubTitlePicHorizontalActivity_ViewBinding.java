/*
 * Assigns SubTitlePicHorizontalActivity's four view fields by id lookup under a root view, and
 * nulls them on unbind. The one-argument form searches the window's decor view. A missing id or a
 * wrong view type makes the lookup throw.
 */
package com.welsavel.android.ui.alumb;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

import me.hz.framework.view.CirclePageIndicator;

public class SubTitlePicHorizontalActivity_ViewBinding implements Unbinder {
    private SubTitlePicHorizontalActivity target;

    public SubTitlePicHorizontalActivity_ViewBinding(SubTitlePicHorizontalActivity target) {
        // The decor view is the window's top-level view, so the whole inflated layout lies beneath
        // it.
        this(target, target.getWindow().getDecorView());
    }

    public SubTitlePicHorizontalActivity_ViewBinding(SubTitlePicHorizontalActivity target, View source) {
        this.target = target;
        // backIv must exist in this layout because the activity registers its click listener on
        // it.
        target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
        target.rl_pic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rl_pic'", RelativeLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    }

    @Override
    public void unbind() {
        SubTitlePicHorizontalActivity target = this.target;
        // The first unbind clears target, so calling unbind again throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.rl_pic = null;
        target.banner = null;
        target.indicator = null;
    }
}
