/*
 * Binds the mokao_media_view layout, rooted in a LinearLayout, to fields for its image, progress
 * bar and two text views. Callers either inflate the layout through an inflate overload or wrap an
 * existing view with bind. Both routes end in bind's null checks.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class MokaoMediaViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imgQuestiontype;

  public final ProgressBar ucProgress;

  public final TextView ucStatusText;

  public final TextView ucTimeTx;

  /**
   * Private; all four arguments are checked non-null by bind before this runs.
   */
  private MokaoMediaViewBinding(LinearLayout rootView, ImageView imgQuestiontype,
      ProgressBar ucProgress, TextView ucStatusText, TextView ucTimeTx) {
    this.rootView = rootView;
    this.imgQuestiontype = imgQuestiontype;
    this.ucProgress = ucProgress;
    this.ucStatusText = ucStatusText;
    this.ucTimeTx = ucTimeTx;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, leaving the caller to add the root to a hierarchy.
   */
  public static MokaoMediaViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MokaoMediaViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.mokao_media_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MokaoMediaViewBinding bind(View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below with id still
    // set. Only a fully successful run reaches the return inside it.
    missingId: {
      id = R.id.img_questiontype;
      ImageView imgQuestiontype = ViewBindings.findChildViewById(rootView, id);
      if (imgQuestiontype == null) {
        break missingId;
      }

      id = R.id.uc_progress;
      ProgressBar ucProgress = ViewBindings.findChildViewById(rootView, id);
      if (ucProgress == null) {
        break missingId;
      }

      id = R.id.uc_status_text;
      TextView ucStatusText = ViewBindings.findChildViewById(rootView, id);
      if (ucStatusText == null) {
        break missingId;
      }

      id = R.id.uc_time_tx;
      TextView ucTimeTx = ViewBindings.findChildViewById(rootView, id);
      if (ucTimeTx == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails here with ClassCastException
      // after the children are found.
      return new MokaoMediaViewBinding((LinearLayout) rootView, imgQuestiontype, ucProgress,
          ucStatusText, ucTimeTx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
