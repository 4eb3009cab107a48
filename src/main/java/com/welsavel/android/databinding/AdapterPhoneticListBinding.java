/*
 * Binds the adapter_phonetic_list layout, holding a LinearLayout with id ll_voice and two text
 * views under a LinearLayout root. The inflate overloads and bind form a single path. Inflation
 * produces the root, bind resolves the three children once and hands them to the private
 * constructor, and the fields are never reassigned.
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

public final class AdapterPhoneticListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a LinearLayout field, so callers get LinearLayout methods without a cast.
   */
  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTypename;

  private AdapterPhoneticListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llVoice, @NonNull TextView tvTips, @NonNull TextView tvTypename) {
    this.rootView = rootView;
    this.llVoice = llVoice;
    this.tvTips = tvTips;
    this.tvTypename = tvTypename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPhoneticListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root stays detached and gets no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPhoneticListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_phonetic_list, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater, so a true flag with a null parent
      // fails at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPhoneticListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Example: a layout with ll_voice and tv_typename but no tv_tips stops at the second check and
    // reports tv_tips; tv_typename is never reached.
    missingId: {
      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_typename;
      TextView tvTypename = ViewBindings.findChildViewById(rootView, id);
      if (tvTypename == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new AdapterPhoneticListBinding((LinearLayout) rootView, llVoice, tvTips, tvTypename);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
