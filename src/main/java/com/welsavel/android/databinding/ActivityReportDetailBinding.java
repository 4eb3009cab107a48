/*
 * Holds typed references to the twenty-seven public views of the activity_report_detail layout,
 * whose root is a RelativeLayout, so callers reach them without their own lookups. The inflate
 * overloads build the view tree from the layout and hand it to bind. bind resolves every required
 * child by ID and passes them, together with the root, to the private constructor. It either
 * returns a fully filled binding or throws, so every public field is non-null once an instance
 * exists. llBg is not looked up: it is the root view itself, the same object getRoot returns.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityReportDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it, and llBg refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final ImageView imgLevel;

  @NonNull
  public final ImageView imgReportBg;

  @NonNull
  public final ImageView imgVoice;

  /**
   * Set from the root view itself in bind rather than found by ID, so it is identical to rootView.
   * A layout whose root is not a RelativeLayout fails the cast in bind.
   */
  @NonNull
  public final RelativeLayout llBg;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llSegments;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAccuracyScore;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentChinese;

  @NonNull
  public final TextView tvContentChineseWord;

  @NonNull
  public final TextView tvDoneScore;

  @NonNull
  public final TextView tvFluentScore;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreTip;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvVoice;

  @NonNull
  public final View view;

  /**
   * Only bind calls this, after every lookup has succeeded, and it just stores the references.
   * Argument order must match the call in bind one for one, because many neighbouring parameters
   * share a type and a swap would still compile.
   */
  private ActivityReportDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView img4,
      @NonNull ImageView img5, @NonNull ImageView imgLevel, @NonNull ImageView imgReportBg,
      @NonNull ImageView imgVoice, @NonNull RelativeLayout llBg, @NonNull LinearLayout llLoading,
      @NonNull LinearLayout llSegments, @NonNull LinearLayout llVoice,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlTop,
      @NonNull ScrollView scrollView, @NonNull TextView tvAccuracyScore,
      @NonNull TextView tvContent, @NonNull TextView tvContentChinese,
      @NonNull TextView tvContentChineseWord, @NonNull TextView tvDoneScore,
      @NonNull TextView tvFluentScore, @NonNull TextView tvHint, @NonNull TextView tvScore,
      @NonNull TextView tvScoreTip, @NonNull TextView tvTips, @NonNull TextView tvVoice,
      @NonNull View view) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.imgLevel = imgLevel;
    this.imgReportBg = imgReportBg;
    this.imgVoice = imgVoice;
    this.llBg = llBg;
    this.llLoading = llLoading;
    this.llSegments = llSegments;
    this.llVoice = llVoice;
    this.rlBottom = rlBottom;
    this.rlTop = rlTop;
    this.scrollView = scrollView;
    this.tvAccuracyScore = tvAccuracyScore;
    this.tvContent = tvContent;
    this.tvContentChinese = tvContentChinese;
    this.tvContentChineseWord = tvContentChineseWord;
    this.tvDoneScore = tvDoneScore;
    this.tvFluentScore = tvFluentScore;
    this.tvHint = tvHint;
    this.tvScore = tvScore;
    this.tvScoreTip = tvScoreTip;
    this.tvTips = tvTips;
    this.tvVoice = tvVoice;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, even when attaching. Passing parent
    // still lets the inflater build layout params for the root from it, and the explicit addView
    // below then attaches it. As a result, inflate hands the layout root to bind rather than the
    // parent. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportDetailBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup fails and control breaks out of the
    // labeled block, id still names the view that was missing and the exception below can report
    // it.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view; findChildViewById
      // searches the views under rootView, not rootView itself. Example: if img1 through img5 are
      // found but img_level is absent, the break leaves id at R.id.img_level and the message names
      // that resource.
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

      id = R.id.img_level;
      ImageView imgLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgLevel == null) {
        break missingId;
      }

      id = R.id.img_report_bg;
      ImageView imgReportBg = ViewBindings.findChildViewById(rootView, id);
      if (imgReportBg == null) {
        break missingId;
      }

      id = R.id.img_voice;
      ImageView imgVoice = ViewBindings.findChildViewById(rootView, id);
      if (imgVoice == null) {
        break missingId;
      }

      RelativeLayout llBg = (RelativeLayout) rootView;

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_segments;
      LinearLayout llSegments = ViewBindings.findChildViewById(rootView, id);
      if (llSegments == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_accuracyScore;
      TextView tvAccuracyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyScore == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_chinese;
      TextView tvContentChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvContentChinese == null) {
        break missingId;
      }

      id = R.id.tv_content_chinese_word;
      TextView tvContentChineseWord = ViewBindings.findChildViewById(rootView, id);
      if (tvContentChineseWord == null) {
        break missingId;
      }

      id = R.id.tv_doneScore;
      TextView tvDoneScore = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneScore == null) {
        break missingId;
      }

      id = R.id.tv_fluentScore;
      TextView tvFluentScore = ViewBindings.findChildViewById(rootView, id);
      if (tvFluentScore == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_tip;
      TextView tvScoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTip == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root cast must agree with the layout's
      // root type, or a ClassCastException is thrown instead of the NullPointerException below.
      return new ActivityReportDetailBinding((RelativeLayout) rootView, img1, img2, img3, img4,
          img5, imgLevel, imgReportBg, imgVoice, llBg, llLoading, llSegments, llVoice, rlBottom,
          rlTop, scrollView, tvAccuracyScore, tvContent, tvContentChinese, tvContentChineseWord,
          tvDoneScore, tvFluentScore, tvHint, tvScore, tvScoreTip, tvTips, tvVoice, view);
    }
    // Runs only after a break; getResourceName turns the numeric ID into its full
    // package:type/entry name so the error is readable. A NullPointerException is thrown because a
    // required view is absent, which keeps the non-null contract of the fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
