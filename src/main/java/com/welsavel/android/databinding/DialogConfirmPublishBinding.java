/*
 * Ties the dialog_confirm_publish layout to a holder with two buttons, two divider views and nine
 * summary labels. inflate builds the tree and passes its root to bind. bind resolves all thirteen
 * children by id in a fixed order and builds the holder only when every lookup succeeds. On the
 * first miss it throws with that child's resource name. Callers fill and show the summary through
 * the public fields and add getRoot to a dialog or container.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class DialogConfirmPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Typed as plain View, so any widget with this id in the layout is accepted without a cast
   * failure.
   */
  @NonNull
  public final View dividerRecite;

  /**
   * Also a plain View; bind accepts it whatever its concrete widget type.
   */
  @NonNull
  public final View dividerRemarks;

  /**
   * The nine summary labels below are each required TextViews; if a view with one of these ids is
   * not a TextView, bind throws ClassCastException instead of NullPointerException.
   */
  @NonNull
  public final TextView tvSummaryAlbum;

  @NonNull
  public final TextView tvSummaryCourses;

  @NonNull
  public final TextView tvSummaryDeadline;

  @NonNull
  public final TextView tvSummaryMethod;

  @NonNull
  public final TextView tvSummaryRecite;

  @NonNull
  public final TextView tvSummaryRemarks;

  @NonNull
  public final TextView tvSummaryScore;

  @NonNull
  public final TextView tvSummaryStudents;

  @NonNull
  public final TextView tvSummaryTime;

  /**
   * Private so bind is the only way to construct one; the thirteen views arrive already
   * null-checked and stay fixed.
   */
  private DialogConfirmPublishBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull View dividerRecite, @NonNull View dividerRemarks,
      @NonNull TextView tvSummaryAlbum, @NonNull TextView tvSummaryCourses,
      @NonNull TextView tvSummaryDeadline, @NonNull TextView tvSummaryMethod,
      @NonNull TextView tvSummaryRecite, @NonNull TextView tvSummaryRemarks,
      @NonNull TextView tvSummaryScore, @NonNull TextView tvSummaryStudents,
      @NonNull TextView tvSummaryTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.dividerRecite = dividerRecite;
    this.dividerRemarks = dividerRemarks;
    this.tvSummaryAlbum = tvSummaryAlbum;
    this.tvSummaryCourses = tvSummaryCourses;
    this.tvSummaryDeadline = tvSummaryDeadline;
    this.tvSummaryMethod = tvSummaryMethod;
    this.tvSummaryRecite = tvSummaryRecite;
    this.tvSummaryRemarks = tvSummaryRemarks;
    this.tvSummaryScore = tvSummaryScore;
    this.tvSummaryStudents = tvSummaryStudents;
    this.tvSummaryTime = tvSummaryTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout root itself and can be
    // passed straight to bind.
    View root = inflater.inflate(R.layout.dialog_confirm_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmPublishBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The lookup order is btn_cancel, btn_confirm, divider_recite, divider_remarks, then the
    // summary labels from album to time; the first null in this order decides which name is
    // reported.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Example: if divider_recite and tv_summary_time are both absent, the block breaks here with
      // id holding divider_recite, so the later gap goes unreported until this one is present.
      id = R.id.divider_recite;
      View dividerRecite = ViewBindings.findChildViewById(rootView, id);
      if (dividerRecite == null) {
        break missingId;
      }

      id = R.id.divider_remarks;
      View dividerRemarks = ViewBindings.findChildViewById(rootView, id);
      if (dividerRemarks == null) {
        break missingId;
      }

      id = R.id.tv_summary_album;
      TextView tvSummaryAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryAlbum == null) {
        break missingId;
      }

      id = R.id.tv_summary_courses;
      TextView tvSummaryCourses = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryCourses == null) {
        break missingId;
      }

      id = R.id.tv_summary_deadline;
      TextView tvSummaryDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryDeadline == null) {
        break missingId;
      }

      id = R.id.tv_summary_method;
      TextView tvSummaryMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryMethod == null) {
        break missingId;
      }

      id = R.id.tv_summary_recite;
      TextView tvSummaryRecite = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryRecite == null) {
        break missingId;
      }

      id = R.id.tv_summary_remarks;
      TextView tvSummaryRemarks = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryRemarks == null) {
        break missingId;
      }

      id = R.id.tv_summary_score;
      TextView tvSummaryScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryScore == null) {
        break missingId;
      }

      id = R.id.tv_summary_students;
      TextView tvSummaryStudents = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryStudents == null) {
        break missingId;
      }

      id = R.id.tv_summary_time;
      TextView tvSummaryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTime == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new DialogConfirmPublishBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          dividerRecite, dividerRemarks, tvSummaryAlbum, tvSummaryCourses, tvSummaryDeadline,
          tvSummaryMethod, tvSummaryRecite, tvSummaryRemarks, tvSummaryScore, tvSummaryStudents,
          tvSummaryTime);
    }
    // getResourceName gives the package:type/name form of the id captured at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
