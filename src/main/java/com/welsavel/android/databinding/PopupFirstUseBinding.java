/*
 * Binds the popup_first_use layout: an inner LinearLayout (ll_bottom), a ScrollView (scrollview),
 * two TextViews (tv_content and tv_substring) and two Buttons (tv_cancel and tv_sure), all under a
 * LinearLayout root. inflate creates the view tree and delegates to bind, which resolves the six
 * views in that order and builds the object only if all are present. Fields are final and set once
 * in the private constructor.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class PopupFirstUseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llBottom is a child found by id and is a different view from rootView, even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Despite its tv prefix, this field is typed as Button because bind casts the tv_cancel view in
   * this layout to Button. In the unbind layouts, the same id is cast to TextView.
   */
  @NonNull
  public final Button tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubstring;

  @NonNull
  public final Button tvSure;

  /**
   * Parameters follow the lookup order in bind. The two Buttons share a type, as do the two
   * TextViews, so swapping either pair would compile but assign the wrong views.
   */
  private PopupFirstUseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull ScrollView scrollview, @NonNull Button tvCancel, @NonNull TextView tvContent,
      @NonNull TextView tvSubstring, @NonNull Button tvSure) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.scrollview = scrollview;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSubstring = tvSubstring;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFirstUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFirstUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. Attachment is done with addView when requested, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_first_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFirstUseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break on the first null skips the remaining lookups. For example, if ll_bottom and
    // scrollview are found but tv_cancel is not, id equals R.id.tv_cancel and the error names it.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // The Button cast fails with ClassCastException if this layout declares a plain TextView for
      // tv_cancel. Lookups are scoped to this root, so other layouts using the same id do not
      // interfere.
      Button tvCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_substring;
      TextView tvSubstring = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubstring == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      Button tvSure = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // Argument order matches the constructor. The root cast assumes popup_first_use's top
      // element is a LinearLayout.
      return new PopupFirstUseBinding((LinearLayout) rootView, llBottom, scrollview, tvCancel,
          tvContent, tvSubstring, tvSure);
    }
    // Only the first unresolved view is reported, by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
