/*
 * Binds the views of FragmentLocalCacheAlumbCategory from a root View and routes taps on play_all,
 * download_all and tv_sort to its onViewClicked(View). Construction and a single unbind() form a
 * pair, and a second unbind() throws. A missing view, or one of the wrong type, fails at
 * construction with the quoted field name in the message.
 */
package com.welsavel.android.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsavel.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentLocalCacheAlumbCategory_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind() so a repeated call is caught.
   */
  private FragmentLocalCacheAlumbCategory target;

  /**
   * Clickable views kept only so unbind() can remove their listeners.
   */
  private View view7f090a76;

  private View view7f090a05;

  private View view7f090606;

  public FragmentLocalCacheAlumbCategory_ViewBinding(final FragmentLocalCacheAlumbCategory target,
                                                     View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.play_all, "field 'playAll' and method 'onViewClicked'");
    target.playAll = Utils.castView(view, R.id.play_all, "field 'playAll'", LinearLayout.class);
    view7f090a76 = view;
    // Debounced, so a quick double tap on play all starts the player once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.download_all, "field 'downloadAll' and method 'onViewClicked'");
    target.downloadAll = Utils.castView(view, R.id.download_all, "field 'downloadAll'", TextView.class);
    view7f090a05 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and type-checked in one call.
    target.mp3Lv = Utils.findRequiredViewAsType(source, R.id.mp3_lv, "field 'mp3Lv'", RecyclerView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sort, "field 'tv_sort' and method 'onViewClicked'");
    target.tv_sort = Utils.castView(view, R.id.tv_sort, "field 'tv_sort'", TextView.class);
    view7f090606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentLocalCacheAlumbCategory target = this.target;
    // A second call finds the field already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.playAll = null;
    target.downloadAll = null;
    target.mp3Lv = null;
    target.count = null;
    target.tv_sort = null;

    // The listeners hold the constructor's target, so they are removed to stop clicks reaching the
    // fragment after unbind.
    view7f090a76.setOnClickListener(null);
    view7f090a76 = null;
    view7f090a05.setOnClickListener(null);
    view7f090a05 = null;
    view7f090606.setOnClickListener(null);
    view7f090606 = null;
  }
}
