/*
 * Binds a course-time filter item whose root ConstraintLayout is also exposed as courseTimeView,
 * together with three TextView children found by ID. The inflate overloads inflate the layout,
 * attach it by hand if asked, and delegate to bind. bind resolves the children in ID-name order
 * and throws a NullPointerException that names the first one absent, so a returned binding has no
 * null field.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.teacher.R;

public final class ItemGrabbingordersFilterCourseTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root to fill it and does not look it up as a child.
   */
  @NonNull
  public final ConstraintLayout courseTimeView;

  @NonNull
  public final TextView endTimeView;

  @NonNull
  public final TextView startTimeView;

  @NonNull
  public final TextView textview;

  private ItemGrabbingordersFilterCourseTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout courseTimeView, @NonNull TextView endTimeView,
      @NonNull TextView startTimeView, @NonNull TextView textview) {
    this.rootView = rootView;
    this.courseTimeView = courseTimeView;
    this.endTimeView = endTimeView;
    this.startTimeView = startTimeView;
    this.textview = textview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrabbingordersFilterCourseTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrabbingordersFilterCourseTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; with attachToParent true a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.item_grabbingorders_filter_course_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrabbingordersFilterCourseTimeBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it holds the failing ID; with end_time_view
    // present and start_time_view missing, the message names start_time_view and textview is never
    // searched.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong class throws ClassCastException before any
      // missing-ID check.
      ConstraintLayout courseTimeView = (ConstraintLayout) rootView;

      id = R.id.end_time_view;
      TextView endTimeView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeView == null) {
        break missingId;
      }

      id = R.id.start_time_view;
      TextView startTimeView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeView == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      return new ItemGrabbingordersFilterCourseTimeBinding((ConstraintLayout) rootView,
          courseTimeView, endTimeView, startTimeView, textview);
    }
    // Reached only through a break; the ID becomes its resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
