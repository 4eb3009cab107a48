/*
 * Binds the teacher search layout, rooted in a LinearLayout: a RecyclerView for results, a
 * mobile-number EditText, two image views and two text views. The inflate overloads produce the
 * view tree and route it through bind, which callers may also use on a tree they already have. The
 * binding exists only once all six children have been located, which keeps its public fields
 * non-null.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityBindTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final EditText etTeacherMobile;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, and only reached from bind once every lookup has succeeded.
   */
  private ActivityBindTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dataList, @NonNull EditText etTeacherMobile, @NonNull ImageView ivBack,
      @NonNull ImageView search, @NonNull TextView tvInput, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.dataList = dataList;
    this.etTeacherMobile = etTeacherMobile;
    this.ivBack = ivBack;
    this.search = search;
    this.tvInput = tvInput;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params without attaching. When attachToParent is true,
    // parent must be non-null or the addView below throws.
    View root = inflater.inflate(R.layout.activity_bind_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindTeacherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups run in this order. A missing view stops the sequence at once, and id keeps
    // its ID for the error message.
    missingId: {
      id = R.id.data_list;
      // The RecyclerView is only located here. Adapter and layout manager setup are left to the
      // caller.
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.et_teacher_mobile;
      EditText etTeacherMobile = ViewBindings.findChildViewById(rootView, id);
      if (etTeacherMobile == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast requires a LinearLayout as the layout's top element; any other root throws
      // ClassCastException.
      return new ActivityBindTeacherBinding((LinearLayout) rootView, dataList, etTeacherMobile,
          ivBack, search, tvInput, tvSearch);
    }
    // Only the first missing view is reported. If data_list and tv_input were both absent, the
    // message would name data_list alone, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
