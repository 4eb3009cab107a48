/*
 * Binds the adapter_oral_language layout and exposes its three text views as final fields resolved
 * once at bind time. Both inflate overloads end in bind, so every instance goes through the same
 * lookup and missing-view check. The private constructor keeps instances from being built with
 * views that were not checked.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class AdapterOralLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvChinese;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvEnglish;

  private AdapterOralLanguageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvChinese,
      @NonNull TextView tvCountdown, @NonNull TextView tvEnglish) {
    this.rootView = rootView;
    this.tvChinese = tvChinese;
    this.tvCountdown = tvCountdown;
    this.tvEnglish = tvEnglish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOralLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the result is detached and carries no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOralLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root rather than the parent,
    // which bind needs; attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_oral_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOralLanguageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in the order tv_chinese, tv_countdown, tv_english, and the first null ends the
    // chain. So only one missing id is reported, even when several are absent.
    missingId: {
      id = R.id.tv_chinese;
      TextView tvChinese = ViewBindings.findChildViewById(rootView, id);
      if (tvChinese == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_english;
      TextView tvEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvEnglish == null) {
        break missingId;
      }

      return new AdapterOralLanguageBinding((LinearLayout) rootView, tvChinese, tvCountdown,
          tvEnglish);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
