/*
 * Binds the dubbing detail screen's views to fields on DubbingDetailActivity. Clicks from the
 * arrow images, the main button, back, and the voice and record rows all go to the activity's
 * single onClick(View), which must tell them apart by view id. The constructor looks each view up
 * under a root and fails at once through Utils when a required id is missing or has the wrong
 * type. It also keeps every clickable view. unbind() undoes this exactly once: it nulls the
 * activity's fields and detaches each listener it set.
 */
package com.welsavel.android.ui.discovery;

import android.view.View;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.welsavel.android.ui.oraltest.widget.CircularProgressView;
import com.welsavel.android.widget.NoScrollViewPager;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class DubbingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which treats null as already released.
   */
  private DubbingDetailActivity target;

  /**
   * Kept only so unbind() can remove the click listeners, including for views that have no field
   * on the activity.
   */
  private View view_back;
  private View view_ll_voice;
  private View view_img_left;
  private View view_img_right;
  private View view_ll_minerecord;
  private View view_ll_record;
  private View view_btn;

  @UiThread
  public DubbingDetailActivity_ViewBinding(DubbingDetailActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DubbingDetailActivity_ViewBinding(final DubbingDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view is not an ImageView.
    target.img_originalvoice = Utils.findRequiredViewAsType(source, R.id.img_originalvoice, "field 'img_originalvoice'", ImageView.class);
    target.img_playstatus = Utils.findRequiredViewAsType(source, R.id.img_playstatus, "field 'img_playstatus'", ImageView.class);
    target.tv_evaluat = Utils.findRequiredViewAsType(source, R.id.tv_evaluat, "field 'tv_evaluat'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    // A view that is both a field and a click target is fetched once, untyped, and then cast. The
    // field and the listener therefore refer to the same instance.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'img_left' and method 'onClick'");
    target.img_left = Utils.castView(view, R.id.img_left, "field 'img_left'", ImageView.class);
    view_img_left = view;
    // DebouncingOnClickListener ignores further taps until the main thread runs again, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_right, "field 'img_right' and method 'onClick'");
    target.img_right = Utils.castView(view, R.id.img_right, "field 'img_right'", ImageView.class);
    view_img_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.img_evaluat = Utils.findRequiredViewAsType(source, R.id.img_evaluat, "field 'img_evaluat'", ImageView.class);
    target.rl_evaluat = Utils.findRequiredViewAsType(source, R.id.rl_evaluat, "field 'rl_evaluat'", RelativeLayout.class);
    target.tv_currentpage = Utils.findRequiredViewAsType(source, R.id.tv_currentpage, "field 'tv_currentpage'", TextView.class);
    target.tv_totalpage = Utils.findRequiredViewAsType(source, R.id.tv_totalpage, "field 'tv_totalpage'", TextView.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.circle_bar = Utils.findRequiredViewAsType(source, R.id.circle_bar, "field 'circle_bar'", CircularProgressView.class);
    // btn is cast to Button; a layout that puts another view type under this id fails here rather
    // than at first use.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    view_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back and the voice and record rows need only a listener, so no activity field is set for
    // them.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voice, "method 'onClick'");
    view_ll_voice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_minerecord, "method 'onClick'");
    view_ll_minerecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_record, "method 'onClick'");
    view_ll_record = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DubbingDetailActivity target = this.target;
    // A second unbind() throws here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_originalvoice = null;
    target.img_playstatus = null;
    target.tv_evaluat = null;
    target.viewpager = null;
    target.img_left = null;
    target.img_right = null;
    target.ll_bottom = null;
    target.img_evaluat = null;
    target.rl_evaluat = null;
    target.tv_currentpage = null;
    target.tv_totalpage = null;
    target.surfaceView = null;
    target.circle_bar = null;
    target.btn = null;

    // Removing each listener drops the anonymous class that captured target. A view that outlives
    // the activity then no longer keeps it reachable.
    view_back.setOnClickListener(null);
    view_back = null;
    view_ll_voice.setOnClickListener(null);
    view_ll_voice = null;
    view_img_left.setOnClickListener(null);
    view_img_left = null;
    view_img_right.setOnClickListener(null);
    view_img_right = null;
    view_ll_minerecord.setOnClickListener(null);
    view_ll_minerecord = null;
    view_ll_record.setOnClickListener(null);
    view_ll_record = null;
    view_btn.setOnClickListener(null);
    view_btn = null;
  }
}
