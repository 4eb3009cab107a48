/*
 * Binds the item_teacher_summary_card layout, whose CardView root carries six progress bars and
 * fourteen text views. The names group them by category: audio, listen, spoken, spoken test,
 * spoken word and video each get one bar plus an Avg text and a Count text. Two further texts
 * carry a class name and a student name. The two inflate methods inflate the layout, and bind then
 * resolves all twenty children by id. bind returns a binding only when every one was found, so
 * code holding an instance can use each field without null checks.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ItemTeacherSummaryCardBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, typed as CardView so callers need no
   * cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ProgressBar barAudio;

  @NonNull
  public final ProgressBar barListen;

  @NonNull
  public final ProgressBar barSpoken;

  @NonNull
  public final ProgressBar barSpokenTest;

  @NonNull
  public final ProgressBar barSpokenWord;

  @NonNull
  public final ProgressBar barVideo;

  /**
   * The text fields are in alphabetical order by name, as are the bars above. This matches both
   * the order in which bind resolves them and the constructor's parameter order.
   */
  @NonNull
  public final TextView tvAudioAvg;

  @NonNull
  public final TextView tvAudioCount;

  @NonNull
  public final TextView tvClassName;

  @NonNull
  public final TextView tvListenAvg;

  @NonNull
  public final TextView tvListenCount;

  @NonNull
  public final TextView tvSpokenAvg;

  @NonNull
  public final TextView tvSpokenCount;

  @NonNull
  public final TextView tvSpokenTestAvg;

  @NonNull
  public final TextView tvSpokenTestCount;

  @NonNull
  public final TextView tvSpokenWordAvg;

  @NonNull
  public final TextView tvSpokenWordCount;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvVideoAvg;

  @NonNull
  public final TextView tvVideoCount;

  /**
   * All twenty-one arguments are positional and share only two types. Swapping two bars or two
   * texts at the single call in bind would still compile but would bind the wrong view, so keep
   * the argument order in bind aligned with this parameter list.
   */
  private ItemTeacherSummaryCardBinding(@NonNull CardView rootView,
      @NonNull ProgressBar barAudio, @NonNull ProgressBar barListen,
      @NonNull ProgressBar barSpoken, @NonNull ProgressBar barSpokenTest,
      @NonNull ProgressBar barSpokenWord, @NonNull ProgressBar barVideo,
      @NonNull TextView tvAudioAvg, @NonNull TextView tvAudioCount,
      @NonNull TextView tvClassName, @NonNull TextView tvListenAvg,
      @NonNull TextView tvListenCount, @NonNull TextView tvSpokenAvg,
      @NonNull TextView tvSpokenCount, @NonNull TextView tvSpokenTestAvg,
      @NonNull TextView tvSpokenTestCount, @NonNull TextView tvSpokenWordAvg,
      @NonNull TextView tvSpokenWordCount, @NonNull TextView tvStudentName,
      @NonNull TextView tvVideoAvg, @NonNull TextView tvVideoCount) {
    this.rootView = rootView;
    this.barAudio = barAudio;
    this.barListen = barListen;
    this.barSpoken = barSpoken;
    this.barSpokenTest = barSpokenTest;
    this.barSpokenWord = barSpokenWord;
    this.barVideo = barVideo;
    this.tvAudioAvg = tvAudioAvg;
    this.tvAudioCount = tvAudioCount;
    this.tvClassName = tvClassName;
    this.tvListenAvg = tvListenAvg;
    this.tvListenCount = tvListenCount;
    this.tvSpokenAvg = tvSpokenAvg;
    this.tvSpokenCount = tvSpokenCount;
    this.tvSpokenTestAvg = tvSpokenTestAvg;
    this.tvSpokenTestCount = tvSpokenTestCount;
    this.tvSpokenWordAvg = tvSpokenWordAvg;
    this.tvSpokenWordCount = tvSpokenWordCount;
    this.tvStudentName = tvStudentName;
    this.tvVideoAvg = tvVideoAvg;
    this.tvVideoCount = tvVideoCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherSummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherSummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, which is null when called from the one-argument inflate, only supplies layout params
    // here. Attaching is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_teacher_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the CardView root of this layout. A view that is not a CardView containing
   * all twenty ids ends in an exception rather than a binding.
   */
  @NonNull
  public static ItemTeacherSummaryCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labelled block lets each failed lookup jump straight to the error code below. id is
      // set before every lookup, so it always holds the id that came back null. For example, if
      // bar_audio is present but bar_listen is missing, the block exits with id equal to
      // R.id.bar_listen, and no later view is looked up.
      id = R.id.bar_audio;
      ProgressBar barAudio = ViewBindings.findChildViewById(rootView, id);
      if (barAudio == null) {
        break missingId;
      }

      id = R.id.bar_listen;
      ProgressBar barListen = ViewBindings.findChildViewById(rootView, id);
      if (barListen == null) {
        break missingId;
      }

      id = R.id.bar_spoken;
      ProgressBar barSpoken = ViewBindings.findChildViewById(rootView, id);
      if (barSpoken == null) {
        break missingId;
      }

      id = R.id.bar_spoken_test;
      ProgressBar barSpokenTest = ViewBindings.findChildViewById(rootView, id);
      if (barSpokenTest == null) {
        break missingId;
      }

      id = R.id.bar_spoken_word;
      ProgressBar barSpokenWord = ViewBindings.findChildViewById(rootView, id);
      if (barSpokenWord == null) {
        break missingId;
      }

      id = R.id.bar_video;
      ProgressBar barVideo = ViewBindings.findChildViewById(rootView, id);
      if (barVideo == null) {
        break missingId;
      }

      id = R.id.tv_audio_avg;
      TextView tvAudioAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioAvg == null) {
        break missingId;
      }

      id = R.id.tv_audio_count;
      TextView tvAudioCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioCount == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = ViewBindings.findChildViewById(rootView, id);
      if (tvClassName == null) {
        break missingId;
      }

      id = R.id.tv_listen_avg;
      TextView tvListenAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvListenAvg == null) {
        break missingId;
      }

      id = R.id.tv_listen_count;
      TextView tvListenCount = ViewBindings.findChildViewById(rootView, id);
      if (tvListenCount == null) {
        break missingId;
      }

      id = R.id.tv_spoken_avg;
      TextView tvSpokenAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvSpokenAvg == null) {
        break missingId;
      }

      id = R.id.tv_spoken_count;
      TextView tvSpokenCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpokenCount == null) {
        break missingId;
      }

      id = R.id.tv_spoken_test_avg;
      TextView tvSpokenTestAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvSpokenTestAvg == null) {
        break missingId;
      }

      id = R.id.tv_spoken_test_count;
      TextView tvSpokenTestCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpokenTestCount == null) {
        break missingId;
      }

      id = R.id.tv_spoken_word_avg;
      TextView tvSpokenWordAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvSpokenWordAvg == null) {
        break missingId;
      }

      id = R.id.tv_spoken_word_count;
      TextView tvSpokenWordCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpokenWordCount == null) {
        break missingId;
      }

      id = R.id.tv_student_name;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tv_video_avg;
      TextView tvVideoAvg = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAvg == null) {
        break missingId;
      }

      id = R.id.tv_video_count;
      TextView tvVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCount == null) {
        break missingId;
      }

      // This is reached only after all twenty lookups succeed. The cast throws ClassCastException,
      // not the NullPointerException below, when the root is not a CardView.
      return new ItemTeacherSummaryCardBinding((CardView) rootView, barAudio, barListen, barSpoken,
              barSpokenTest, barSpokenWord, barVideo, tvAudioAvg, tvAudioCount, tvClassName,
              tvListenAvg, tvListenCount, tvSpokenAvg, tvSpokenCount, tvSpokenTestAvg,
              tvSpokenTestCount, tvSpokenWordAvg, tvSpokenWordCount, tvStudentName, tvVideoAvg,
              tvVideoCount);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view (for example one ending in id/bar_listen) instead of showing a raw integer. The local
    // variable can share the label's name because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
