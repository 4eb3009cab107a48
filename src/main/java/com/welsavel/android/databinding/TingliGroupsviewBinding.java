/*
 * Binds the tingli_groupsview layout. Inflation reads that resource and passes the root to bind.
 * bind resolves examLayout, tvTips and tvTitle by ID and keeps them in final fields next to the
 * root. If any view is absent, binding fails with a NullPointerException naming its ID.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class TingliGroupsviewBinding implements ViewBinding {
  /**
   * Stored after a cast to LinearLayout in bind; getRoot returns it with that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout examLayout;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private TingliGroupsviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout examLayout, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.examLayout = examLayout;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TingliGroupsviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TingliGroupsviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, the addView that
    // follows does so, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.tingli_groupsview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TingliGroupsviewBinding bind(@NonNull View rootView) {
    // The current lookup ID, kept outside the labeled block so the error path after it can name
    // the view that failed.
    int id;
    missingId: {
      id = R.id.exam_layout;
      // First of three ordered lookups; once one returns null the remaining ones are skipped.
      LinearLayout examLayout = ViewBindings.findChildViewById(rootView, R.id.exam_layout);
      if (examLayout == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, R.id.tv_tips);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // All views were found; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new TingliGroupsviewBinding((LinearLayout) rootView, examLayout, tvTips, tvTitle);
    }
    // If tv_tips is absent, for example, the message ends in id/tv_tips and tv_title is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
