/*
 * Looks up the views of SubTitleActivity's layout, writes them into its fields, and nulls those
 * fields again in unbind. No click listeners are set here; the activity attaches its own in
 * initViewAndData after binding.
 */
package com.welsavel.android.ui.alumb;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

import me.hz.framework.view.CirclePageIndicator;

public class SubTitleActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; null after unbind, which makes a second unbind call throw.
   */
  private SubTitleActivity target;

  public SubTitleActivity_ViewBinding(SubTitleActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SubTitleActivity_ViewBinding(SubTitleActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view has another type,
    // naming the quoted field in the message, so a missing view stops binding with an error
    // instead of leaving that field null.
    target.titleIv = Utils.findRequiredViewAsType(source, R.id.titleIv, "field 'titleIv'", TextView.class);
    target.subTitleTv = Utils.findRequiredViewAsType(source, R.id.subTitleTv, "field 'subTitleTv'", TextView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.backIv, "field 'backIv'", ImageView.class);
    target.tv_subtitle_back = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_back, "field 'tv_subtitle_back'", TextView.class);
    target.rl_pic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rl_pic'", RelativeLayout.class);
    target.tv_nosubtitle = Utils.findRequiredViewAsType(source, R.id.tv_nosubtitle, "field 'tv_nosubtitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ViewPager.class);
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tv_data'", TextView.class);
    target.img_next = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'img_next'", ImageView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_refresh = Utils.findRequiredViewAsType(source, R.id.tv_refresh, "field 'tv_refresh'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubTitleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so the binding keeps no reference to the activity after
    // this call.
    this.target = null;

    target.titleIv = null;
    target.subTitleTv = null;
    target.backIv = null;
    target.tv_subtitle_back = null;
    target.rl_pic = null;
    target.tv_nosubtitle = null;
    target.webview = null;
    target.banner = null;
    target.tv_data = null;
    target.img_next = null;
    target.indicator = null;
    target.tv_all = null;
    target.tv_refresh = null;
    target.share = null;
  }
}
