/*
 * Binds the pop_upload layout, exposing a ProgressBar (progress_bar) and two TextViews (tv_percent
 * and tv_progress) under a LinearLayout root. inflate creates the view tree and passes it to bind,
 * which resolves the three views in order and throws on the first one that is missing. The binding
 * only stores references: it sets no progress value or text, so callers update these views
 * themselves after inflating.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class PopUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvProgress;

  /**
   * tvPercent and tvProgress are both TextViews, so passing them in swapped order would compile
   * and bind each field to the other view.
   */
  private PopUploadBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvPercent, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvPercent = tvPercent;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled by the addView below rather than by the inflater. A null parent
    // combined with attachToParent set to true throws there.
    View root = inflater.inflate(R.layout.pop_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUploadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is progress_bar, tv_percent, tv_progress. For example, with progress_bar
    // found and tv_percent absent, the block exits holding R.id.tv_percent, and tv_progress is not
    // searched.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Each cast assumes the layout declares that exact widget type for the id, and a
      // LinearLayout as the root. A mismatch throws ClassCastException rather than the error
      // below.
      return new PopUploadBinding((LinearLayout) rootView, progressBar, tvPercent, tvProgress);
    }
    // getResourceName supplies the "package:id/name" text of the first view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
