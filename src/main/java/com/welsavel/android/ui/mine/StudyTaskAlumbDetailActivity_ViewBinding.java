/*
 * Binds the views of an album detail screen to fields of StudyTaskAlumbDetailActivity and sends
 * clicks on three of them to the activity's one onViewClicked handler. The one-argument
 * constructor passes the window's decor view as the search root to the two-argument one, which
 * finds each view by id, checks its type and stores it in the activity. The three clickable views
 * are also kept in this object so that unbind can detach their listeners. unbind clears every
 * field it set, and calling it a second time throws.
 */
package com.welsavel.android.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class StudyTaskAlumbDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private StudyTaskAlumbDetailActivity target;

  /**
   * The R.id.back view, kept here only so unbind can remove its click listener.
   */
  private View view7f090108;

  /**
   * The R.id.add_colletion view, kept here only so unbind can remove its click listener.
   */
  private View view7f090053;

  /**
   * The R.id.alumb_desc view, kept here only so unbind can remove its click listener.
   */
  private View view7f090084;

  @UiThread
  public StudyTaskAlumbDetailActivity_ViewBinding(StudyTaskAlumbDetailActivity target) {
    // Searching the decor view means each id may sit anywhere in the window, but the content view
    // must already be set, or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyTaskAlumbDetailActivity_ViewBinding(final StudyTaskAlumbDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // quoted string names the field in that error.
    target.topBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'topBg'", ImageView.class);
    // Clickable views are found and cast in two steps, so the same View object fills the field,
    // gets the listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090108 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views reach this same handler, so onViewClicked must tell them apart
        // by the View it receives.
        target.onViewClicked(p0);
      }
    });
    target.addColletionIcon = Utils.findRequiredViewAsType(source, R.id.add_colletion_icon, "field 'addColletionIcon'", ImageView.class);
    target.addColletionText = Utils.findRequiredViewAsType(source, R.id.add_colletion_text, "field 'addColletionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_colletion, "field 'addColletion' and method 'onViewClicked'");
    target.addColletion = Utils.castView(view, R.id.add_colletion, "field 'addColletion'", LinearLayout.class);
    view7f090053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.labelFlowLayout = Utils.findRequiredViewAsType(source, R.id.label_flow_layout, "field 'labelFlowLayout'", TagFlowLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.albumCover = Utils.findRequiredViewAsType(source, R.id.album_cover, "field 'albumCover'", ImageView.class);
    // The collectionCount field is filled from R.id.play_count, not from an id that matches the
    // field's name.
    target.collectionCount = Utils.findRequiredViewAsType(source, R.id.play_count, "field 'collectionCount'", TextView.class);
    target.alumbName = Utils.findRequiredViewAsType(source, R.id.alumb_name, "field 'alumbName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alumb_desc, "field 'alumbDesc' and method 'onViewClicked'");
    target.alumbDesc = Utils.castView(view, R.id.alumb_desc, "field 'alumbDesc'", TextView.class);
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.updateTime = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'updateTime'", TextView.class);
    // tv_right is cast to ImageView, so the layout view with this id must be an ImageView.
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", ImageView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // Bound as a plain View with no type check.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.fl_layout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'fl_layout'", RelativeLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_task_tips = Utils.findRequiredViewAsType(source, R.id.rl_task_tips, "field 'rl_task_tips'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyTaskAlumbDetailActivity target = this.target;
    // Nulling target before clearing anything else makes every later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding on to its views after unbinding.
    target.topBg = null;
    target.back = null;
    target.addColletionIcon = null;
    target.addColletionText = null;
    target.addColletion = null;
    target.labelFlowLayout = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.albumCover = null;
    target.collectionCount = null;
    target.alumbName = null;
    target.alumbDesc = null;
    target.author = null;
    target.updateTime = null;
    target.tv_right = null;
    target.appbar = null;
    target.view = null;
    target.fl_layout = null;
    target.tv_title = null;
    target.rl_task_tips = null;

    // Removing the listeners breaks the link from the views to the anonymous listeners, each of
    // which holds the activity.
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
    view7f090053.setOnClickListener(null);
    view7f090053 = null;
    view7f090084.setOnClickListener(null);
    view7f090084 = null;
  }
}
