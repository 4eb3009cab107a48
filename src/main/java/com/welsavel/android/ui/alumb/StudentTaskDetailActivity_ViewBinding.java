/*
 * Looks up the views of StudentTaskDetailActivity's layout, stores them in its fields, and sends
 * clicks on four of them (back, share, add-collection and description) to the activity's single
 * onViewClicked method. The constructor does all lookups at once, so every listed id must exist in
 * the layout. unbind undoes the work by nulling the fields and detaching the listeners, and may
 * run only once per binding.
 */
package com.welsavel.android.ui.alumb;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.google.android.material.tabs.TabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class StudentTaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; unbind sets it to null, which also marks the binding as already
   * cleared.
   */
  private StudentTaskDetailActivity target;

  /**
   * Each of these four holds a view that got a click listener, kept so unbind can remove that
   * listener after the activity's fields are cleared.
   */
  private View backClickView;

  private View shareClickView;

  private View addColletionClickView;

  private View alumbDescClickView;

  /**
   * Binds against the window's decor view, so lookups search the whole activity hierarchy and the
   * content view must already be set.
   */
  public StudentTaskDetailActivity_ViewBinding(StudentTaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentTaskDetailActivity_ViewBinding(final StudentTaskDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the type does
    // not match, and the quoted text names the field in that error.
    target.topBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'topBg'", ImageView.class);
    // Clickable views are first found as a plain View so one reference can be cast into the field,
    // remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener ignores clicks arriving in quick succession, then passes the tapped
    // view to onViewClicked, where its id tells the four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addColletionIcon = Utils.findRequiredViewAsType(source, R.id.add_colletion_icon, "field 'addColletionIcon'", ImageView.class);
    target.addColletionText = Utils.findRequiredViewAsType(source, R.id.add_colletion_text, "field 'addColletionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_colletion, "field 'addColletion' and method 'onViewClicked'");
    target.addColletion = Utils.castView(view, R.id.add_colletion, "field 'addColletion'", LinearLayout.class);
    addColletionClickView = view;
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
    // The collectionCount field is bound to the play_count id, not to an id of its own name.
    target.collectionCount = Utils.findRequiredViewAsType(source, R.id.play_count, "field 'collectionCount'", TextView.class);
    target.alumbName = Utils.findRequiredViewAsType(source, R.id.alumb_name, "field 'alumbName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alumb_desc, "field 'alumbDesc' and method 'onViewClicked'");
    target.alumbDesc = Utils.castView(view, R.id.alumb_desc, "field 'alumbDesc'", TextView.class);
    alumbDescClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pnlCollectionCount = Utils.findRequiredViewAsType(source, R.id.pnl_collction_count, "field 'pnlCollectionCount'", RelativeLayout.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.updateTime = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'updateTime'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", ImageView.class);
    target.img_type = Utils.findRequiredViewAsType(source, R.id.img_type, "field 'img_type'", ImageView.class);
  }

  @Override
  public void unbind() {
    StudentTaskDetailActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBg = null;
    target.back = null;
    target.share = null;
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
    target.pnlCollectionCount = null;
    target.author = null;
    target.updateTime = null;
    target.tv_right = null;
    target.img_type = null;

    // Listeners are removed through the saved views because the activity's fields are already null
    // at this point.
    backClickView.setOnClickListener(null);
    backClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    addColletionClickView.setOnClickListener(null);
    addColletionClickView = null;
    alumbDescClickView.setOnClickListener(null);
    alumbDescClickView = null;
  }
}
