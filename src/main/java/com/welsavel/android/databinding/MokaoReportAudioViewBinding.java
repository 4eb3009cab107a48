/*
 * Wraps the mokao_report_audio_view layout, a LinearLayout root with one ImageView and one
 * TextView, in a holder whose two child fields are guaranteed non-null. Inflation goes through
 * inflate, which always ends in bind.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class MokaoReportAudioViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView playStateImage;

  public final TextView playTitleTxt;

  private MokaoReportAudioViewBinding(LinearLayout rootView, ImageView playStateImage,
      TextView playTitleTxt) {
    this.rootView = rootView;
    this.playStateImage = playStateImage;
    this.playTitleTxt = playTitleTxt;
  }

  /**
   * Returns the LinearLayout passed to the constructor, the same view bind received.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MokaoReportAudioViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach; adding the root to parent is done here instead. So
   * parent must be non-null when attachToParent is true.
   */
  public static MokaoReportAudioViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.mokao_report_audio_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MokaoReportAudioViewBinding bind(View rootView) {
    // Looks up each required child; the first missing id is reported below.
    int id;
    // With only two lookups, a missing play_state_image is reported even if play_title_txt is also
    // absent, because the block exits at the first miss.
    missingId: {
      id = R.id.play_state_image;
      ImageView playStateImage = ViewBindings.findChildViewById(rootView, id);
      if (playStateImage == null) {
        break missingId;
      }

      id = R.id.play_title_txt;
      TextView playTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (playTitleTxt == null) {
        break missingId;
      }

      return new MokaoReportAudioViewBinding((LinearLayout) rootView, playStateImage, playTitleTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
