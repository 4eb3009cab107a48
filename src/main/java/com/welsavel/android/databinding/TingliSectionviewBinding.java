/*
 * Binds the tingli_sectionview layout, whose examLayout, tvTips and tvTitle children sit under a
 * LinearLayout root. The inflate methods inflate that resource and call bind. bind resolves the
 * children by ID in a fixed order and wraps them in an immutable holder. It raises a
 * NullPointerException naming the first ID it cannot find.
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

public final class TingliSectionviewBinding implements ViewBinding {
  /**
   * Root view; bind casts it to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout examLayout;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private TingliSectionviewBinding(@NonNull LinearLayout rootView,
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
  public static TingliSectionviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TingliSectionviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater; the root is attached by the addView below
    // instead, and that call needs parent to be non-null.
    View root = inflater.inflate(R.layout.tingli_sectionview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TingliSectionviewBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path can report which lookup failed.
    int id;
    missingId: {
      id = R.id.exam_layout;
      // exam_layout is resolved first, then tv_tips, then tv_title; a null result skips the
      // remaining lookups.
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

      // All three children were found; a root that is not a LinearLayout throws ClassCastException
      // here.
      return new TingliSectionviewBinding((LinearLayout) rootView, examLayout, tvTips, tvTitle);
    }
    // If exam_layout is absent, the message ends in id/exam_layout and neither text view is looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
