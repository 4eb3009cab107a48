/*
 * Binds R.layout.activity_special: a LinearLayout root holding two ImageViews, a RecyclerView, a
 * SmartRefreshLayout and five TextViews. inflate creates the tree and forwards it to bind; bind
 * can also take a tree inflated elsewhere. bind finds the nine children in declaration order and
 * creates a binding only if none is null; otherwise it reports the first missing id in a
 * NullPointerException.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivitySpecialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBackSpe;

  @NonNull
  public final ImageView imgSpe;

  @NonNull
  public final RecyclerView recyviewContent;

  /**
   * Typed as SmartRefreshLayout, so the view under refreshLayout must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRead;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopTitle;

  private ActivitySpecialBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBackSpe,
      @NonNull ImageView imgSpe, @NonNull RecyclerView recyviewContent,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvContent,
      @NonNull TextView tvRead, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.imgBackSpe = imgBackSpe;
    this.imgSpe = imgSpe;
    this.recyviewContent = recyviewContent;
    this.refreshLayout = refreshLayout;
    this.tvContent = tvContent;
    this.tvRead = tvRead;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, so no parent-derived layout params and no
   * attachment.
   */
  @NonNull
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only supplies layout params, and a non-null
    // parent is required when attachToParent is true because of addView below.
    View root = inflater.inflate(R.layout.activity_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block takes the place of nested ifs: each null result breaks out with id
    // pointing at the failed view. With img_spe missing, img_back_spe is found, the second lookup
    // fails and the message names img_spe.
    missingId: {
      id = R.id.img_back_spe;
      ImageView imgBackSpe = ViewBindings.findChildViewById(rootView, id);
      if (imgBackSpe == null) {
        break missingId;
      }

      id = R.id.img_spe;
      ImageView imgSpe = ViewBindings.findChildViewById(rootView, id);
      if (imgSpe == null) {
        break missingId;
      }

      id = R.id.recyview_content;
      RecyclerView recyviewContent = ViewBindings.findChildViewById(rootView, id);
      if (recyviewContent == null) {
        break missingId;
      }

      // Unlike its neighbours this id is camel case, so it must be referred to as
      // R.id.refreshLayout exactly as written.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The constructor is private, so this is the only place a binding is built, and only after
      // all nine checks pass.
      return new ActivitySpecialBinding((LinearLayout) rootView, imgBackSpe, imgSpe,
          recyviewContent, refreshLayout, tvContent, tvRead, tvTime, tvTitle, tvTopTitle);
    }
    // Builds a readable name for the failed id; only one id is ever named, even if more than one
    // child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
