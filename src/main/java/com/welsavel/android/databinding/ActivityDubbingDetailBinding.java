/*
 * Binds the activity_dubbing_detail layout, with twenty-six required views under a LinearLayout
 * root. Among them are ImageViews, text views for current and total page, several LinearLayout and
 * RelativeLayout containers, a SurfaceView, a Button, a CircularProgressView and a
 * NoScrollViewPager. Both inflate overloads end in bind, which checks each ID in the same order as
 * the constructor's parameters and throws on the first one missing, so no instance exists with a
 * null field. The fields are final and public: callers read them directly but cannot reassign
 * them.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.welsavel.android.ui.oraltest.widget.CircularProgressView;
import com.welsavel.android.widget.NoScrollViewPager;

public final class ActivityDubbingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btn;

  /**
   * Typed as CircularProgressView, so the layout's circle_bar element must be that class or a
   * subclass. Otherwise the assignment in bind fails with a ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final CircularProgressView circleBar;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final ImageView imgEvaluat;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgOriginalvoice;

  @NonNull
  public final ImageView imgPlaystatus;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomMenu;

  @NonNull
  public final LinearLayout llEvaluatMenu;

  @NonNull
  public final LinearLayout llMenu;

  @NonNull
  public final LinearLayout llMinerecord;

  @NonNull
  public final LinearLayout llPagecount;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llVoice;

  /**
   * Unlike rlContent, rlDubbingCard and rlEvaluat, this field is typed LinearLayout, so the
   * rl_bottom element in the layout must be a LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlDubbingCard;

  @NonNull
  public final RelativeLayout rlEvaluat;

  /**
   * Its ID resource is written surfaceView in camel case, unlike the underscored IDs of the other
   * views, and bind looks it up as R.id.surfaceView.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvCurrentpage;

  @NonNull
  public final TextView tvEvaluat;

  @NonNull
  public final TextView tvTotalpage;

  /**
   * Typed as NoScrollViewPager, so the viewpager element must be that class or a subclass, or bind
   * fails with a ClassCastException at its lookup.
   */
  @NonNull
  public final NoScrollViewPager viewpager;

  /**
   * Takes the root plus twenty-six views in alphabetical order of field name, the same order bind
   * resolves them. Parameters are positional and many share a type, so swapping two LinearLayouts
   * still compiles. Adding a view means inserting it at the matching place in both the constructor
   * and the call in bind.
   */
  private ActivityDubbingDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Button btn, @NonNull CircularProgressView circleBar, @NonNull FrameLayout flLayout,
      @NonNull ImageView imgEvaluat, @NonNull ImageView imgLeft,
      @NonNull ImageView imgOriginalvoice, @NonNull ImageView imgPlaystatus,
      @NonNull ImageView imgRight, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBottomMenu, @NonNull LinearLayout llEvaluatMenu,
      @NonNull LinearLayout llMenu, @NonNull LinearLayout llMinerecord,
      @NonNull LinearLayout llPagecount, @NonNull LinearLayout llRecord,
      @NonNull LinearLayout llVoice, @NonNull LinearLayout rlBottom,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlDubbingCard,
      @NonNull RelativeLayout rlEvaluat, @NonNull SurfaceView surfaceView,
      @NonNull TextView tvCurrentpage, @NonNull TextView tvEvaluat, @NonNull TextView tvTotalpage,
      @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.back = back;
    this.btn = btn;
    this.circleBar = circleBar;
    this.flLayout = flLayout;
    this.imgEvaluat = imgEvaluat;
    this.imgLeft = imgLeft;
    this.imgOriginalvoice = imgOriginalvoice;
    this.imgPlaystatus = imgPlaystatus;
    this.imgRight = imgRight;
    this.llBottom = llBottom;
    this.llBottomMenu = llBottomMenu;
    this.llEvaluatMenu = llEvaluatMenu;
    this.llMenu = llMenu;
    this.llMinerecord = llMinerecord;
    this.llPagecount = llPagecount;
    this.llRecord = llRecord;
    this.llVoice = llVoice;
    this.rlBottom = rlBottom;
    this.rlContent = rlContent;
    this.rlDubbingCard = rlDubbingCard;
    this.rlEvaluat = rlEvaluat;
    this.surfaceView = surfaceView;
    this.tvCurrentpage = tvCurrentpage;
    this.tvEvaluat = tvEvaluat;
    this.tvTotalpage = tvTotalpage;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDubbingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDubbingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dubbing_detail, parent, false);
    // attachToParent true with a null parent reaches addView on null and throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDubbingDetailBinding bind(@NonNull View rootView) {
    // Holds the ID being searched. After a break it is the first of the twenty-six, in lookup
    // order, that was absent. For example, if img_left and tv_evaluat were both missing, only
    // img_left is reported, because the search stops at the first failure.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.circle_bar;
      CircularProgressView circleBar = ViewBindings.findChildViewById(rootView, id);
      if (circleBar == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.img_evaluat;
      ImageView imgEvaluat = ViewBindings.findChildViewById(rootView, id);
      if (imgEvaluat == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_originalvoice;
      ImageView imgOriginalvoice = ViewBindings.findChildViewById(rootView, id);
      if (imgOriginalvoice == null) {
        break missingId;
      }

      id = R.id.img_playstatus;
      ImageView imgPlaystatus = ViewBindings.findChildViewById(rootView, id);
      if (imgPlaystatus == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom_menu;
      LinearLayout llBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.ll_evaluat_menu;
      LinearLayout llEvaluatMenu = ViewBindings.findChildViewById(rootView, id);
      if (llEvaluatMenu == null) {
        break missingId;
      }

      id = R.id.ll_menu;
      LinearLayout llMenu = ViewBindings.findChildViewById(rootView, id);
      if (llMenu == null) {
        break missingId;
      }

      id = R.id.ll_minerecord;
      LinearLayout llMinerecord = ViewBindings.findChildViewById(rootView, id);
      if (llMinerecord == null) {
        break missingId;
      }

      id = R.id.ll_pagecount;
      LinearLayout llPagecount = ViewBindings.findChildViewById(rootView, id);
      if (llPagecount == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      // Looked up as LinearLayout to match the rlBottom field, so an element of another type at
      // this ID fails with a ClassCastException rather than the missing-view error.
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rl_dubbing_card;
      RelativeLayout rlDubbingCard = ViewBindings.findChildViewById(rootView, id);
      if (rlDubbingCard == null) {
        break missingId;
      }

      id = R.id.rl_evaluat;
      RelativeLayout rlEvaluat = ViewBindings.findChildViewById(rootView, id);
      if (rlEvaluat == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_currentpage;
      TextView tvCurrentpage = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentpage == null) {
        break missingId;
      }

      id = R.id.tv_evaluat;
      TextView tvEvaluat = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluat == null) {
        break missingId;
      }

      id = R.id.tv_totalpage;
      TextView tvTotalpage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalpage == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // Last lookup; getting past it means every required view was found.
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast to LinearLayout must succeed, since getRoot is declared to return
      // LinearLayout.
      return new ActivityDubbingDetailBinding((LinearLayout) rootView, back, btn, circleBar,
          flLayout, imgEvaluat, imgLeft, imgOriginalvoice, imgPlaystatus, imgRight, llBottom,
          llBottomMenu, llEvaluatMenu, llMenu, llMinerecord, llPagecount, llRecord, llVoice,
          rlBottom, rlContent, rlDubbingCard, rlEvaluat, surfaceView, tvCurrentpage, tvEvaluat,
          tvTotalpage, viewpager);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name so
    // the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
