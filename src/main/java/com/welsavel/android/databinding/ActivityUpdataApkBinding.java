/*
 * Binds the updata APK layout, a LinearLayout root with two buttons, a progress bar and four text
 * views, to typed fields. Each inflate overload hands its root to bind. bind looks up the seven
 * children in a fixed order, creates the binding only once all are found, and otherwise throws
 * with the missing ID's name.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityUpdataApkBinding implements ViewBinding {
  /**
   * Hidden behind getRoot, unlike the public child fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNoupdata;

  @NonNull
  public final Button btnUpdata;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, and called by bind with views already known to exist.
   */
  private ActivityUpdataApkBinding(@NonNull LinearLayout rootView, @NonNull Button btnNoupdata,
      @NonNull Button btnUpdata, @NonNull ProgressBar progressBar, @NonNull TextView tvClearCache,
      @NonNull TextView tvProgress, @NonNull TextView tvTips, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnNoupdata = btnNoupdata;
    this.btnUpdata = btnUpdata;
    this.progressBar = progressBar;
    this.tvClearCache = tvClearCache;
    this.tvProgress = tvProgress;
    this.tvTips = tvTips;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the inflated root unattached and without parent-derived layout params.
   */
  @NonNull
  public static ActivityUpdataApkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since it receives addView.
   */
  @NonNull
  public static ActivityUpdataApkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params here. Attaching happens below so bind still gets
    // the root view.
    View root = inflater.inflate(R.layout.activity_updata_apk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be a LinearLayout because of the cast in the return statement.
   */
  @NonNull
  public static ActivityUpdataApkBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // The first absent view ends the block with id set to it. A missing progress_bar, for example,
    // stops the lookups before tv_clear_cache and names progress_bar.
    missingId: {
      id = R.id.btn_noupdata;
      Button btnNoupdata = ViewBindings.findChildViewById(rootView, id);
      if (btnNoupdata == null) {
        break missingId;
      }

      id = R.id.btn_updata;
      Button btnUpdata = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdata == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_clear_cache;
      TextView tvClearCache = ViewBindings.findChildViewById(rootView, id);
      if (tvClearCache == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Every one of the seven lookups succeeded to get here.
      return new ActivityUpdataApkBinding((LinearLayout) rootView, btnNoupdata, btnUpdata,
          progressBar, tvClearCache, tvProgress, tvTips, tvVersion);
    }
    // The resource name lets the error say which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
