/*
 * Gives typed access to the activity_sub_title layout: a RelativeLayout root plus sixteen views
 * found by id beneath it, held in final fields. Both inflate overloads build the view tree and
 * pass it to bind. bind resolves every required view and then calls the private constructor, so an
 * instance only exists once all sixteen lookups have succeeded. bind can also wrap a tree inflated
 * elsewhere, but only if that tree's root is a RelativeLayout that contains every one of these
 * ids.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.welsavel.android.R;

import me.hz.framework.view.CirclePageIndicator;

public final class ActivitySubTitleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ViewPager banner;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleIv;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvNosubtitle;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvSubtitleBack;

  @NonNull
  public final WebView webview;

  /**
   * Private, so bind is the only way to create an instance, and each argument has already been
   * checked for null there.
   */
  private ActivitySubTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull ViewPager banner, @NonNull ImageView imgNext, @NonNull CirclePageIndicator indicator,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlPic,
      @NonNull ImageView share, @NonNull TextView subTitleTv, @NonNull TextView titleIv,
      @NonNull TextView tvAll, @NonNull TextView tvData, @NonNull TextView tvNosubtitle,
      @NonNull TextView tvRefresh, @NonNull TextView tvSubtitleBack, @NonNull WebView webview) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.banner = banner;
    this.imgNext = imgNext;
    this.indicator = indicator;
    this.llTop = llTop;
    this.rlBottom = rlBottom;
    this.rlPic = rlPic;
    this.share = share;
    this.subTitleTv = subTitleTv;
    this.titleIv = titleIv;
    this.tvAll = tvAll;
    this.tvData = tvData;
    this.tvNosubtitle = tvNosubtitle;
    this.tvRefresh = tvRefresh;
    this.tvSubtitleBack = tvSubtitleBack;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached, so
    // the caller must place it, for example through setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater. With true it would return the parent instead of the
    // layout's own root, and bind would then search the wrong tree. The parent here only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_sub_title, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before it searches, so a break leaves id holding the first view that
    // is missing. For example, if backIv is found but banner is not, id equals R.id.banner at the
    // break and img_next onward is never searched.
    missingId: {
      id = R.id.backIv;
      // findChildViewById looks among the descendants of rootView, not at rootView itself, and
      // returns null when nothing matches.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.banner;
      ViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.titleIv;
      TextView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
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

      id = R.id.tv_subtitle_back;
      TextView tvSubtitleBack = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleBack == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout. Otherwise a ClassCastException is thrown
      // here, even though all sixteen lookups succeeded.
      return new ActivitySubTitleBinding((RelativeLayout) rootView, backIv, banner, imgNext,
          indicator, llTop, rlBottom, rlPic, share, subTitleTv, titleIv, tvAll, tvData, tvNosubtitle,
          tvRefresh, tvSubtitleBack, webview);
    }
    // Turns the numeric id into its "package:id/entry" name, e.g.
    // com.welsavel.android:id/backIv, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails at bind time with this exception, so no field of a returned binding is
    // ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
