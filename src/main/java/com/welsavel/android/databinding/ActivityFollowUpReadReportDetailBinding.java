/*
 * Gives typed access to the views of the activity_follow_up_read_report_detail layout. inflate
 * builds that layout and passes its root to bind. bind finds each required view by id, throwing a
 * NullPointerException that names the first id it cannot find, and otherwise stores all views
 * through the private constructor. Unlike the other fields, llBg is not searched for: it is the
 * root view itself, so llBg and getRoot() return the same RelativeLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityFollowUpReadReportDetailBinding implements ViewBinding {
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

  /**
   * Same object as rootView, taken from the root in bind, so changes made through either field
   * show on the one view.
   */
  @NonNull
  public final RelativeLayout llBg;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RecyclerView recyview;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTips;

  /**
   * Typed only as View, so callers must cast it themselves to use anything beyond the View API.
   */
  @NonNull
  public final View view;

  /**
   * Private; only bind creates instances, and only after checking that each looked-up view is
   * non-null.
   */
  private ActivityFollowUpReadReportDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageView img4, @NonNull ImageView img5, @NonNull ImageView imgLevel,
      @NonNull ImageView imgReportBg, @NonNull RelativeLayout llBg,
      @NonNull LinearLayout llLoading, @NonNull RecyclerView recyview,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlTop,
      @NonNull ScrollView scrollView, @NonNull TextView tvHint, @NonNull TextView tvScore,
      @NonNull TextView tvTips, @NonNull View view) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.imgLevel = imgLevel;
    this.imgReportBg = imgReportBg;
    this.llBg = llBg;
    this.llLoading = llLoading;
    this.recyview = recyview;
    this.rlBottom = rlBottom;
    this.rlTop = rlTop;
    this.scrollView = scrollView;
    this.tvHint = tvHint;
    this.tvScore = tvScore;
    this.tvTips = tvTips;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowUpReadReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_* attributes on the root element have no parent
    // LayoutParams to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowUpReadReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself. Attaching is done by
    // hand just below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_follow_up_read_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowUpReadReportDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to the id just tried. Example: if img1
    // through img3 are found but img4 is not, the exception names img4 and nothing after it is
    // searched.
    missingId: {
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

      // The root itself is used here with no lookup or null check. The cast therefore throws
      // ClassCastException for a root that is not a RelativeLayout, before ll_loading and the
      // later ids are checked.
      RelativeLayout llBg = (RelativeLayout) rootView;

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.recyview;
      RecyclerView recyview = ViewBindings.findChildViewById(rootView, id);
      if (recyview == null) {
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

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view;
      // Declared as plain View, so any view class with this id passes the type check.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityFollowUpReadReportDetailBinding((RelativeLayout) rootView, img1, img2,
          img3, img4, img5, imgLevel, imgReportBg, llBg, llLoading, recyview, rlBottom, rlTop,
          scrollView, tvHint, tvScore, tvTips, view);
    }
    // Converts the failing integer id into its resource name so the message identifies the layout
    // entry. The throw follows only from a break, because the success path returns inside the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
