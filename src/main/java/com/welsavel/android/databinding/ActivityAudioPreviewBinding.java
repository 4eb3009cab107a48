/*
 * Binds an audio preview layout rooted in a LinearLayout: a play button, a seek bar and four text
 * views. The inflate overloads create the view tree and pass it to bind. bind can also wrap a tree
 * inflated elsewhere. It checks that every child is present, then hands them to the private
 * constructor, so callers only ever get a fully populated binding.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityAudioPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvAudioTitle;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvHint;

  /**
   * Private, so every instance comes through bind after all six lookups have succeeded.
   */
  private ActivityAudioPreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnPlay,
      @NonNull SeekBar seekBar, @NonNull TextView tvAudioTitle, @NonNull TextView tvCurrent,
      @NonNull TextView tvDuration, @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.seekBar = seekBar;
    this.tvAudioTitle = tvAudioTitle;
    this.tvCurrent = tvCurrent;
    this.tvDuration = tvDuration;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the LinearLayout cast in bind, not a child looked up by ID.
    return rootView;
  }

  @NonNull
  public static ActivityAudioPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately below, and it fails if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_audio_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from anywhere in this labeled block skips the constructor call and lands on the
    // error path, carrying the ID of the first view not found.
    missingId: {
      id = R.id.btn_play;
      // The lookup is typed by the assignment target. A view with this ID but another class fails
      // with ClassCastException rather than returning null.
      ImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_audio_title;
      TextView tvAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout. Any other type throws here
      // even when every child was found.
      return new ActivityAudioPreviewBinding((LinearLayout) rootView, btnPlay, seekBar,
          tvAudioTitle, tvCurrent, tvDuration, tvHint);
    }
    // For example, if btn_play resolves but seek_bar does not, id still holds seek_bar's ID and
    // the message names it. The remaining four views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
