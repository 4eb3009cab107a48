/*
 * Finds the four views the course study record screen uses by id and stores them in its fields,
 * then nulls them on unbind; no listeners are attached.
 */
package com.welsavel.android.ui.discovery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welsavel.android.R;

public class CourseStudyRecordActivity_ViewBinding implements Unbinder {
  private CourseStudyRecordActivity target;

  /**
   * Searches from the window's decor view, so the content view must be set first.
   */
  public CourseStudyRecordActivity_ViewBinding(CourseStudyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseStudyRecordActivity_ViewBinding(CourseStudyRecordActivity target, View source) {
    this.target = target;

    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // The img_back field is filled from the view with id img_back_black.
    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back_black, "field 'img_back'", ImageView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseStudyRecordActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.img_back = null;
    target.recycler_view = null;
    target.tv_title = null;
  }
}
