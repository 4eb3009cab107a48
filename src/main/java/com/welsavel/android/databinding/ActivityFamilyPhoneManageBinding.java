/*
 * Binds the activity_family_phone_manage layout, whose RelativeLayout root contains five required
 * LinearLayouts, a RecyclerView and a TextView exposed as final fields. The one-argument inflate
 * passes a null parent and no attachment to the three-argument form, which inflates the tree and
 * hands it to bind. bind resolves the seven IDs in declaration order and constructs the binding
 * only when all are present, so callers can use every field without null checks.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityFamilyPhoneManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAddFamilyPhone;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llList;

  @NonNull
  public final LinearLayout llNodata;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final RecyclerView recyview;

  @NonNull
  public final TextView tvTips;

  /**
   * Five arguments share the LinearLayout type, so the compiler cannot catch a reordering. The
   * order here must match the call at the end of bind.
   */
  private ActivityFamilyPhoneManageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llAddFamilyPhone, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llList, @NonNull LinearLayout llNodata, @NonNull LinearLayout llTips,
      @NonNull RecyclerView recyview, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.llAddFamilyPhone = llAddFamilyPhone;
    this.llBottom = llBottom;
    this.llList = llList;
    this.llNodata = llNodata;
    this.llTips = llTips;
    this.recyview = recyview;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyPhoneManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyPhoneManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with attachment off still sizes the root with the layout
    // params of parent. Setting attachToParent true requires a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_family_phone_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyPhoneManageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing view breaks out of this block with id left at that view's ID. For instance, if
    // ll_nodata were absent, the first three lookups succeed and the error names ll_nodata.
    missingId: {
      id = R.id.ll_add_family_phone;
      LinearLayout llAddFamilyPhone = ViewBindings.findChildViewById(rootView, id);
      if (llAddFamilyPhone == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_list;
      LinearLayout llList = ViewBindings.findChildViewById(rootView, id);
      if (llList == null) {
        break missingId;
      }

      id = R.id.ll_nodata;
      LinearLayout llNodata = ViewBindings.findChildViewById(rootView, id);
      if (llNodata == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.recyview;
      RecyclerView recyview = ViewBindings.findChildViewById(rootView, id);
      if (recyview == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new ActivityFamilyPhoneManageBinding((RelativeLayout) rootView, llAddFamilyPhone,
          llBottom, llList, llNodata, llTips, recyview, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
