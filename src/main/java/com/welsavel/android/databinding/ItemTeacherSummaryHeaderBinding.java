/*
 * Binds the item_teacher_summary_header layout, a CardView root with one progress bar and ten text
 * views. Six of the texts are averages for audio, listen, spoken, spoken test, spoken word and
 * video, and four are sums for finish, rate, students and tasks. The inflate methods create the
 * view tree and pass it to bind. bind resolves the eleven children in a fixed order and builds the
 * binding only when all are present, so every public field is non-null afterwards.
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

public final class ItemTeacherSummaryHeaderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the only ProgressBar here, paired by name with tvSumRate; bind looks it up first.
   */
  @NonNull
  public final ProgressBar barSumRate;

  @NonNull
  public final TextView tvAvgAudio;

  @NonNull
  public final TextView tvAvgListen;

  @NonNull
  public final TextView tvAvgSpoken;

  @NonNull
  public final TextView tvAvgSpokenTest;

  @NonNull
  public final TextView tvAvgSpokenWord;

  @NonNull
  public final TextView tvAvgVideo;

  @NonNull
  public final TextView tvSumFinish;

  @NonNull
  public final TextView tvSumRate;

  @NonNull
  public final TextView tvSumStudents;

  @NonNull
  public final TextView tvSumTasks;

  /**
   * Eleven child views plus the root arrive positionally, and ten of them share the TextView type.
   * The argument order in bind must match this list, or texts would be assigned to the wrong
   * fields without any compile error.
   */
  private ItemTeacherSummaryHeaderBinding(@NonNull CardView rootView,
      @NonNull ProgressBar barSumRate, @NonNull TextView tvAvgAudio, @NonNull TextView tvAvgListen,
      @NonNull TextView tvAvgSpoken, @NonNull TextView tvAvgSpokenTest,
      @NonNull TextView tvAvgSpokenWord, @NonNull TextView tvAvgVideo,
      @NonNull TextView tvSumFinish, @NonNull TextView tvSumRate,
      @NonNull TextView tvSumStudents, @NonNull TextView tvSumTasks) {
    this.rootView = rootView;
    this.barSumRate = barSumRate;
    this.tvAvgAudio = tvAvgAudio;
    this.tvAvgListen = tvAvgListen;
    this.tvAvgSpoken = tvAvgSpoken;
    this.tvAvgSpokenTest = tvAvgSpokenTest;
    this.tvAvgSpokenWord = tvAvgSpokenWord;
    this.tvAvgVideo = tvAvgVideo;
    this.tvSumFinish = tvSumFinish;
    this.tvSumRate = tvSumRate;
    this.tvSumStudents = tvSumStudents;
    this.tvSumTasks = tvSumTasks;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, which leaves the root without
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. When attachToParent is true, the root is added by
    // addView instead, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_teacher_summary_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherSummaryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id naming the first view that came back
    // null. For instance, if tv_avg_spoken and tv_sum_tasks are both absent, the error names
    // tv_avg_spoken, because the lookups stop there.
    missingId: {
      id = R.id.bar_sum_rate;
      ProgressBar barSumRate = ViewBindings.findChildViewById(rootView, id);
      if (barSumRate == null) {
        break missingId;
      }

      id = R.id.tv_avg_audio;
      TextView tvAvgAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgAudio == null) {
        break missingId;
      }

      id = R.id.tv_avg_listen;
      TextView tvAvgListen = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgListen == null) {
        break missingId;
      }

      id = R.id.tv_avg_spoken;
      TextView tvAvgSpoken = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpoken == null) {
        break missingId;
      }

      id = R.id.tv_avg_spoken_test;
      TextView tvAvgSpokenTest = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpokenTest == null) {
        break missingId;
      }

      id = R.id.tv_avg_spoken_word;
      TextView tvAvgSpokenWord = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpokenWord == null) {
        break missingId;
      }

      id = R.id.tv_avg_video;
      TextView tvAvgVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgVideo == null) {
        break missingId;
      }

      id = R.id.tv_sum_finish;
      TextView tvSumFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvSumFinish == null) {
        break missingId;
      }

      id = R.id.tv_sum_rate;
      TextView tvSumRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSumRate == null) {
        break missingId;
      }

      id = R.id.tv_sum_students;
      TextView tvSumStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvSumStudents == null) {
        break missingId;
      }

      id = R.id.tv_sum_tasks;
      TextView tvSumTasks = ViewBindings.findChildViewById(rootView, id);
      if (tvSumTasks == null) {
        break missingId;
      }

      return new ItemTeacherSummaryHeaderBinding((CardView) rootView, barSumRate, tvAvgAudio,
              tvAvgListen, tvAvgSpoken, tvAvgSpokenTest, tvAvgSpokenWord, tvAvgVideo, tvSumFinish,
              tvSumRate, tvSumStudents, tvSumTasks);
    }
    // Reached only through a break. The id is turned into its resource name so that the
    // NullPointerException message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
