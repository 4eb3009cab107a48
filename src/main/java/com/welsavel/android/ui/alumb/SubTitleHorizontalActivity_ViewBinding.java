/*
 * Fills the view fields of SubTitleHorizontalActivity by looking up each id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root. findRequiredViewAsType fails with an exception when an id is missing or its view
 * has a different type.
 */
package com.welsavel.android.ui.alumb;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

import me.hz.framework.view.CirclePageIndicator;

public class SubTitleHorizontalActivity_ViewBinding implements Unbinder {
    private SubTitleHorizontalActivity target;

    public SubTitleHorizontalActivity_ViewBinding(SubTitleHorizontalActivity target) {
        // The decor view contains the whole inflated layout, so every bound id can be found
        // beneath it.
        this(target, target.getWindow().getDecorView());
    }

    public SubTitleHorizontalActivity_ViewBinding(SubTitleHorizontalActivity target, View source) {
        this.target = target;

        target.rl_pic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rl_pic'", RelativeLayout.class);
        target.tv_nosubtitle = Utils.findRequiredViewAsType(source, R.id.tv_nosubtitle, "field 'tv_nosubtitle'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewPager.class);
        target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
        target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
    }

    @Override
    public void unbind() {
        SubTitleHorizontalActivity target = this.target;
        // target is cleared after the first unbind, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops this object's hold on the views once unbinding is done.
        target.rl_pic = null;
        target.tv_nosubtitle = null;
        target.webview = null;
        target.banner = null;
        target.tv_data = null;
        target.indicator = null;
        target.tv_refresh = null;
    }
}
