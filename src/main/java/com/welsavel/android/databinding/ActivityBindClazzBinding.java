/*
 * Binds the class-binding form layout, whose root LinearLayout is itself exposed as llBindClazz.
 * The form holds a MaterialSpinner, two EditTexts, image views, text views and a submit Button.
 * Either inflate overload creates the tree and delegates to bind, or bind is called directly on an
 * existing tree. bind fills every field or throws, so fields read after construction are non-null.
 * Nine children are looked up by ID, while llBindClazz is taken from the root.
 */
package com.welsavel.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welsavel.android.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

public final class ActivityBindClazzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialSpinner clazzName;

  @NonNull
  public final EditText etStuName;

  @NonNull
  public final EditText etTeacherMobile;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBindClazz;

  @NonNull
  public final TextView schoolName;

  @NonNull
  public final ImageView search;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView tvBindTeacher;

  @NonNull
  public final TextView tvTeacherName;

  /**
   * Private, and it receives the root twice: once as rootView for getRoot and once as llBindClazz.
   */
  private ActivityBindClazzBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialSpinner clazzName, @NonNull EditText etStuName,
      @NonNull EditText etTeacherMobile, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBindClazz, @NonNull TextView schoolName, @NonNull ImageView search,
      @NonNull Button submit, @NonNull TextView tvBindTeacher, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.clazzName = clazzName;
    this.etStuName = etStuName;
    this.etTeacherMobile = etTeacherMobile;
    this.ivBack = ivBack;
    this.llBindClazz = llBindClazz;
    this.schoolName = schoolName;
    this.search = search;
    this.submit = submit;
    this.tvBindTeacher = tvBindTeacher;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object as llBindClazz, since both constructor arguments come from the one
    // root.
    return rootView;
  }

  @NonNull
  public static ActivityBindClazzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindClazzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are computed against the parent without attaching. The addView below runs only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_bind_clazz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindClazzBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break always leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.clazz_name;
      // MaterialSpinner comes from an external library. It is located like any platform view, by
      // ID among the descendants of the root.
      MaterialSpinner clazzName = ViewBindings.findChildViewById(rootView, id);
      if (clazzName == null) {
        break missingId;
      }

      id = R.id.et_stu_name;
      EditText etStuName = ViewBindings.findChildViewById(rootView, id);
      if (etStuName == null) {
        break missingId;
      }

      id = R.id.et_teacher_mobile;
      EditText etTeacherMobile = ViewBindings.findChildViewById(rootView, id);
      if (etTeacherMobile == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root cannot be found with findChildViewById, which searches only descendants, so the
      // root itself is cast and reused here. This step has no null check and cannot break out; a
      // root that is not a LinearLayout throws ClassCastException.
      LinearLayout llBindClazz = (LinearLayout) rootView;

      id = R.id.school_name;
      TextView schoolName = ViewBindings.findChildViewById(rootView, id);
      if (schoolName == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The ID uses mixed case (tv_bindTeacher) unlike its neighbours. The lookup must match the
      // layout's ID exactly as written.
      id = R.id.tv_bindTeacher;
      TextView tvBindTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTeacher == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null.
      return new ActivityBindClazzBinding((LinearLayout) rootView, clazzName, etStuName,
          etTeacherMobile, ivBack, llBindClazz, schoolName, search, submit, tvBindTeacher,
          tvTeacherName);
    }
    // If only submit were absent, the seven views before it would be found, id would hold submit's
    // ID, and the message would end in ":id/submit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
