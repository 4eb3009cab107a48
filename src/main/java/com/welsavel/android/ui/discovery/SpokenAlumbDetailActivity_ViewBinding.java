/*
 * Looks up the activity's views by resource id, stores them in its fields, and wires four of them
 * (back, share, add_colletion, alumb_desc) to the activity's onViewClicked. The constructor does
 * all binding at once, and unbind reverses it: it clears every field and removes the four
 * listeners. The binding must be built after the activity's layout is in place and unbound at most
 * once.
 */
package com.welsavel.android.ui.discovery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.google.android.material.tabs.TabLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SpokenAlumbDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and a null target marks the
   * bindings as already cleared.
   */
  private SpokenAlumbDetailActivity target;

  /**
   * Each of these four fields keeps one clickable view so that unbind can remove its listener
   * after the target's own fields have been set to null.
   */
  private View view7f090131;

  private View view7f090bcf;

  private View view7f09007b;

  private View view7f0900aa;

  public SpokenAlumbDetailActivity_ViewBinding(SpokenAlumbDetailActivity target) {
    // Uses the window's decor view as the search root, so every lookup covers the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SpokenAlumbDetailActivity_ViewBinding(final SpokenAlumbDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not an ImageView; the quoted text names the field
    // in that error.
    target.topBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'topBg'", ImageView.class);
    // The view is fetched first and cast afterwards so that the plain View can be kept for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f090131 = view;
    // All four listeners call the same onViewClicked, which has to tell them apart by the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    view7f090bcf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.addColletionIcon = Utils.findRequiredViewAsType(source, R.id.add_colletion_icon, "field 'addColletionIcon'", ImageView.class);
    target.addColletionText = Utils.findRequiredViewAsType(source, R.id.add_colletion_text, "field 'addColletionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_colletion, "field 'addColletion' and method 'onViewClicked'");
    target.addColletion = Utils.castView(view, R.id.add_colletion, "field 'addColletion'", LinearLayout.class);
    view7f09007b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.labelFlowLayout = Utils.findRequiredViewAsType(source, R.id.label_flow_layout, "field 'labelFlowLayout'", TagFlowLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.albumCover = Utils.findRequiredViewAsType(source, R.id.album_cover, "field 'albumCover'", ImageView.class);
    // The collectionCount field is filled from the view with id play_count, so renaming either one
    // means updating this line.
    target.collectionCount = Utils.findRequiredViewAsType(source, R.id.play_count, "field 'collectionCount'", TextView.class);
    target.alumbName = Utils.findRequiredViewAsType(source, R.id.alumb_name, "field 'alumbName'", TextView.class);
    // The album description is the only clickable TextView here; it shares the same click handler
    // as the buttons.
    view = Utils.findRequiredView(source, R.id.alumb_desc, "field 'alumbDesc' and method 'onViewClicked'");
    target.alumbDesc = Utils.castView(view, R.id.alumb_desc, "field 'alumbDesc'", TextView.class);
    view7f0900aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.updateTime = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'updateTime'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpokenAlumbDetailActivity target = this.target;
    // A second call to unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to its views.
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
    target.author = null;
    target.updateTime = null;
    target.tv_right = null;

    // Each anonymous listener captures target, so leaving them attached would keep the activity
    // reachable through these views.
    view7f090131.setOnClickListener(null);
    view7f090131 = null;
    view7f090bcf.setOnClickListener(null);
    view7f090bcf = null;
    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
    view7f0900aa.setOnClickListener(null);
    view7f0900aa = null;
  }
}
