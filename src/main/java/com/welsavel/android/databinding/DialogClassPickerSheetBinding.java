/*
 * Ties the dialog_class_picker_sheet layout to a holder with a list, a done label and a title
 * label. inflate creates the views and delegates to bind. bind resolves the three children by id
 * in a fixed order and builds the holder only when all of them are found. Otherwise it throws with
 * the resource name of the first one it could not find.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class DialogClassPickerSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvClassList;

  @NonNull
  public final TextView tvSheetDone;

  @NonNull
  public final TextView tvSheetTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the stored views is null.
   */
  private DialogClassPickerSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvClassList, @NonNull TextView tvSheetDone,
      @NonNull TextView tvSheetTitle) {
    this.rootView = rootView;
    this.rvClassList = rvClassList;
    this.tvSheetDone = tvSheetDone;
    this.tvSheetTitle = tvSheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClassPickerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes have nothing to resolve against, and
    // the result is a detached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClassPickerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_class_picker_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClassPickerSheetBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookup order is rv_class_list, tv_sheet_done, tv_sheet_title; if the last two were
      // both absent, id still holds tv_sheet_done at the break, so only that name is reported.
      id = R.id.rv_class_list;
      RecyclerView rvClassList = ViewBindings.findChildViewById(rootView, id);
      if (rvClassList == null) {
        break missingId;
      }

      id = R.id.tv_sheet_done;
      TextView tvSheetDone = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetDone == null) {
        break missingId;
      }

      id = R.id.tv_sheet_title;
      TextView tvSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetTitle == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new DialogClassPickerSheetBinding((LinearLayout) rootView, rvClassList, tvSheetDone,
          tvSheetTitle);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
