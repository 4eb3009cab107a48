/*
 * Binds the views of the activity_composition_detail layout to typed public fields. The inflate
 * overloads inflate that layout and hand it to bind. bind can also be used on a view tree that is
 * already inflated. It resolves seven child views by id in a fixed order and returns a binding
 * only if all are present; otherwise it throws, naming the first one missing.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityCompositionDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final EditText edContent;

  @NonNull
  public final ImageView imgBackComposition;

  @NonNull
  public final RelativeLayout rlTitlebar;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWordsCount;

  private ActivityCompositionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCommit, @NonNull EditText edContent,
      @NonNull ImageView imgBackComposition, @NonNull RelativeLayout rlTitlebar,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView tvWordsCount) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.edContent = edContent;
    this.imgBackComposition = imgBackComposition;
    this.rlTitlebar = rlTitlebar;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvWordsCount = tvWordsCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompositionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and gets no parent layout params, so the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompositionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root and not the parent. The
    // parent only informs the layout params.
    View root = inflater.inflate(R.layout.activity_composition_detail, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompositionDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is written before each lookup, a break leaves it at the view that was not found.
    // For example, if btn_commit and ed_content exist but img_back_composition does not, id ends
    // at R.id.img_back_composition.
    missingId: {
      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.ed_content;
      EditText edContent = ViewBindings.findChildViewById(rootView, id);
      if (edContent == null) {
        break missingId;
      }

      id = R.id.img_back_composition;
      ImageView imgBackComposition = ViewBindings.findChildViewById(rootView, id);
      if (imgBackComposition == null) {
        break missingId;
      }

      id = R.id.rl_titlebar;
      RelativeLayout rlTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (rlTitlebar == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_words_count;
      TextView tvWordsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWordsCount == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new ActivityCompositionDetailBinding((RelativeLayout) rootView, btnCommit, edContent,
          imgBackComposition, rlTitlebar, tvTips, tvTitle, tvWordsCount);
    }
    // Turns the id that failed into its resource name, so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
