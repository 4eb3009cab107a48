/*
 * Gives typed access to the activity_look_words layout: a RelativeLayout root holding a button, an
 * edit text, two image views, three linear layouts, two RecyclerViews, a nested RelativeLayout and
 * five text views. inflate creates the tree and always routes through bind, which resolves all
 * fifteen children by id in a fixed order and throws on the first absent one. Because the
 * constructor is private and only bind calls it, every public field of a returned instance refers
 * to a view found under the same root that getRoot returns.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;

public final class ActivityLookWordsBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as RelativeLayout, so callers need no cast; bind's cast means
   * the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTran;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView imgTran1;

  @NonNull
  public final ImageView imgTran2;

  @NonNull
  public final LinearLayout llPlayUk;

  @NonNull
  public final LinearLayout llPlayUss;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewTip;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  /**
   * Parameters follow the order in which bind resolves the views; a new view with an id needs a
   * field, a parameter here and a lookup step in bind.
   */
  private ActivityLookWordsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnTran,
      @NonNull EditText edSearch, @NonNull ImageView imgTran1, @NonNull ImageView imgTran2,
      @NonNull LinearLayout llPlayUk, @NonNull LinearLayout llPlayUss,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewTip, @NonNull RelativeLayout rlSearch,
      @NonNull TextView tvBottomTip, @NonNull TextView tvDelete, @NonNull TextView tvResult,
      @NonNull TextView tvType1, @NonNull TextView tvType2) {
    this.rootView = rootView;
    this.btnTran = btnTran;
    this.edSearch = edSearch;
    this.imgTran1 = imgTran1;
    this.imgTran2 = imgTran2;
    this.llPlayUk = llPlayUk;
    this.llPlayUss = llPlayUss;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.recyclerViewTip = recyclerViewTip;
    this.rlSearch = rlSearch;
    this.tvBottomTip = tvBottomTip;
    this.tvDelete = tvDelete;
    this.tvResult = tvResult;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLookWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLookWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, then adds the root itself when asked, so it is attached once;
    // passing attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_look_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLookWordsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of id name, from btn_tran to tv_type2, and id is reset
    // before each one; on the first null the break skips the rest. Example: if ll_play_uss is
    // absent, the five views already found are dropped and the error names ll_play_uss.
    missingId: {
      id = R.id.btn_tran;
      Button btnTran = ViewBindings.findChildViewById(rootView, id);
      if (btnTran == null) {
        break missingId;
      }

      id = R.id.ed_search;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.img_tran1;
      ImageView imgTran1 = ViewBindings.findChildViewById(rootView, id);
      if (imgTran1 == null) {
        break missingId;
      }

      id = R.id.img_tran2;
      ImageView imgTran2 = ViewBindings.findChildViewById(rootView, id);
      if (imgTran2 == null) {
        break missingId;
      }

      id = R.id.ll_play_uk;
      LinearLayout llPlayUk = ViewBindings.findChildViewById(rootView, id);
      if (llPlayUk == null) {
        break missingId;
      }

      id = R.id.ll_play_uss;
      LinearLayout llPlayUss = ViewBindings.findChildViewById(rootView, id);
      if (llPlayUss == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      // findChildViewById searches the tree below rootView, so a view is found whether it is a
      // direct child or nested inside another layout.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerView_tip;
      RecyclerView recyclerViewTip = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTip == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tip;
      TextView tvBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_type1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      // The cast runs only after all fifteen lookups succeed, so a root of the wrong type surfaces
      // as ClassCastException, not as the missing-view message.
      return new ActivityLookWordsBinding((RelativeLayout) rootView, btnTran, edSearch, imgTran1,
          imgTran2, llPlayUk, llPlayUss, llSearch, recyclerView, recyclerViewTip, rlSearch,
          tvBottomTip, tvDelete, tvResult, tvType1, tvType2);
    }
    // The name comes back as package:type/entry; for example, a missing tv_type2 produces a
    // message ending in ":id/tv_type2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
