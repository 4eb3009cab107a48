/*
 * Binds the activity_sub_title_hor layout: a RelativeLayout root and seven views of type
 * ViewPager, CirclePageIndicator, RelativeLayout, TextView and WebView found by id beneath it.
 * inflate creates the tree and hands it to bind. bind checks that each view exists, then stores
 * all of them through the private constructor into final fields. If any id is absent, bind throws
 * a NullPointerException naming that id instead of returning an instance.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welsavel.android.R;

import me.hz.framework.view.CirclePageIndicator;

public final class ActivitySubTitleHorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager banner;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvNosubtitle;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final WebView webview;

  /**
   * Reached only from bind, after every argument has been found.
   */
  private ActivitySubTitleHorBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager banner,
      @NonNull CirclePageIndicator indicator, @NonNull RelativeLayout rlPic, @NonNull TextView tvData,
      @NonNull TextView tvNosubtitle, @NonNull TextView tvRefresh, @NonNull WebView webview) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
    this.rlPic = rlPic;
    this.tvData = tvData;
    this.tvNosubtitle = tvNosubtitle;
    this.tvRefresh = tvRefresh;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubTitleHorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubTitleHorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns this layout's root rather than the parent. The parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.activity_sub_title_hor, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubTitleHorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If only tv_refresh is absent, id
    // holds R.id.tv_refresh at the break, and webview is never looked up.
    missingId: {
      id = R.id.banner;
      ViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_nosubtitle;
      TextView tvNosubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNosubtitle == null) {
        break missingId;
      }

      id = R.id.tv_refresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ActivitySubTitleHorBinding((RelativeLayout) rootView, banner, indicator, rlPic,
          tvData, tvNosubtitle, tvRefresh, webview);
    }
    // The message uses the full resource name for the id left by the break, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
