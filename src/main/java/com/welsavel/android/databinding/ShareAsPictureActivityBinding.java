/*
 * Binds the share_as_picture_activity layout, a LinearLayout root, to eighteen fields: nine
 * TextViews, seven ImageViews, a plain View, and the root again as llContent. inflate builds the
 * tree and passes the root to bind. bind resolves each child in declaration order, stops at the
 * first absent one and throws naming it; otherwise it returns a binding whose fields are all
 * non-null. Fields are final, so a binding reflects one view tree for its whole life and must be
 * rebuilt through bind if the tree is inflated again.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ShareAsPictureActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView essayAdvice1;

  @NonNull
  public final TextView fullscore1;

  @NonNull
  public final TextView graden1;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView imgReportBg;

  @NonNull
  public final ImageView ivCode;

  /**
   * Same object as the root returned by getRoot; bind assigns it by cast rather than by lookup.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView totalscore1;

  @NonNull
  public final TextView tvGrammarScore;

  @NonNull
  public final TextView tvStructureScore;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final TextView tvTopicScore;

  /**
   * Typed as a plain View, so the lookup accepts any view type with that id, and callers get no
   * widget-specific methods without casting.
   */
  @NonNull
  public final View view;

  /**
   * Private: only bind calls it, after all seventeen lookups have succeeded, so no argument is
   * null.
   */
  private ShareAsPictureActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView content1,
      @NonNull TextView essayAdvice1, @NonNull TextView fullscore1, @NonNull TextView graden1,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageView img4, @NonNull ImageView img5, @NonNull ImageView imgReportBg,
      @NonNull ImageView ivCode, @NonNull LinearLayout llContent, @NonNull TextView totalscore1,
      @NonNull TextView tvGrammarScore, @NonNull TextView tvStructureScore,
      @NonNull TextView tvTips1, @NonNull TextView tvTopicScore, @NonNull View view) {
    this.rootView = rootView;
    this.content1 = content1;
    this.essayAdvice1 = essayAdvice1;
    this.fullscore1 = fullscore1;
    this.graden1 = graden1;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.imgReportBg = imgReportBg;
    this.ivCode = ivCode;
    this.llContent = llContent;
    this.totalscore1 = totalscore1;
    this.tvGrammarScore = tvGrammarScore;
    this.tvStructureScore = tvStructureScore;
    this.tvTips1 = tvTips1;
    this.tvTopicScore = tvTopicScore;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareAsPictureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareAsPictureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attachment happens below through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.share_as_picture_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareAsPictureActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow field order, so the first absent id decides the error message: with both
      // content1 and view missing, the exception names content1.
      id = R.id.content1;
      TextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.essayAdvice1;
      TextView essayAdvice1 = ViewBindings.findChildViewById(rootView, id);
      if (essayAdvice1 == null) {
        break missingId;
      }

      id = R.id.fullscore1;
      TextView fullscore1 = ViewBindings.findChildViewById(rootView, id);
      if (fullscore1 == null) {
        break missingId;
      }

      id = R.id.graden1;
      TextView graden1 = ViewBindings.findChildViewById(rootView, id);
      if (graden1 == null) {
        break missingId;
      }

      // Each lookup is typed by its assignment target. A view found under img1 that is not an
      // ImageView makes the assignment throw ClassCastException instead of breaking out.
      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img_report_bg;
      ImageView imgReportBg = ViewBindings.findChildViewById(rootView, id);
      if (imgReportBg == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      // The root itself serves as llContent, so this step never reports a missing id. It throws
      // ClassCastException if the root is not a LinearLayout, before any later lookup runs.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.totalscore1;
      TextView totalscore1 = ViewBindings.findChildViewById(rootView, id);
      if (totalscore1 == null) {
        break missingId;
      }

      id = R.id.tv_grammarScore;
      TextView tvGrammarScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGrammarScore == null) {
        break missingId;
      }

      id = R.id.tv_structureScore;
      TextView tvStructureScore = ViewBindings.findChildViewById(rootView, id);
      if (tvStructureScore == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tv_topicScore;
      TextView tvTopicScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicScore == null) {
        break missingId;
      }

      // This is the last required view; reaching the constructor below means all seventeen lookups
      // returned non-null.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ShareAsPictureActivityBinding((LinearLayout) rootView, content1, essayAdvice1,
          fullscore1, graden1, img1, img2, img3, img4, img5, imgReportBg, ivCode, llContent,
          totalscore1, tvGrammarScore, tvStructureScore, tvTips1, tvTopicScore, view);
    }
    // For example, if tv_tips1 is absent, id was last set to R.id.tv_tips1, so the message ends
    // with the resource name id/tv_tips1 prefixed by its package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
