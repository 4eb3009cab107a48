/*
 * Attaches the views of a TeacherTaskDetailActivity layout to the activity's fields, and sends
 * clicks on four of them (back, share, add_colletion and alumb_desc) to the activity's single
 * onViewClicked(View) handler. The constructor looks each view up by id under a root view and
 * fails with ButterKnife's error if a view is missing or has the wrong type. It also keeps the
 * four clickable views in its own fields. unbind() undoes this: it clears every bound field on the
 * activity and detaches the four click listeners, and it may be called only once.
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

public class TeacherTaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(); a null value means the bindings have already
   * been released.
   */
  private TeacherTaskDetailActivity target;

  /**
   * These four views are kept only so unbind() can remove the listener from the same view it was
   * set on.
   */
  private View backView;
  private View shareView;
  private View addColletionView;
  private View alumbDescView;

  /**
   * Uses the activity's window decor view as the root, so ids are searched across the whole window
   * hierarchy.
   */
  public TeacherTaskDetailActivity_ViewBinding(TeacherTaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherTaskDetailActivity_ViewBinding(final TeacherTaskDetailActivity target,
      View source) {
    this.target = target;

    // Views that take no listener are fetched and cast in one step; the quoted string only names
    // the field in the error message.
    target.topBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'topBg'", ImageView.class);
    View view;
    // The clickable view is fetched first as a plain View so the same instance can be cast and
    // stored on the activity and also given a listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The listener filters out rapid repeat clicks and passes the clicked view to onViewClicked,
    // which tells the four sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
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
    addColletionView = view;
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
    // The collectionCount field is filled from the view with id play_count.
    target.collectionCount = Utils.findRequiredViewAsType(source, R.id.play_count, "field 'collectionCount'", TextView.class);
    target.alumbName = Utils.findRequiredViewAsType(source, R.id.alumb_name, "field 'alumbName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alumb_desc, "field 'alumbDesc' and method 'onViewClicked'");
    target.alumbDesc = Utils.castView(view, R.id.alumb_desc, "field 'alumbDesc'", TextView.class);
    alumbDescView = view;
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
    TeacherTaskDetailActivity target = this.target;
    // A second call fails here with an exception instead of going on with a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so the binder holds no reference to the activity once it
    // returns.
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

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer refer back to it.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    addColletionView.setOnClickListener(null);
    addColletionView = null;
    alumbDescView.setOnClickListener(null);
    alumbDescView = null;
  }
}
