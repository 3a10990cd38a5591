/*
 * Gives typed access to the calendar view, the recycler view, its container frame and the title
 * bar of the activity_interview_await_list layout. Both inflate overloads end in bind. bind looks
 * up the four ids in a fixed order starting with calendar_view, and builds the immutable binding
 * only when all of them are present. The first absent id is reported in a NullPointerException.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.lib_alberia.customview.MyCustomFrameLayout;
import com.alberia.lib_alberia.customview.MyCustomRecyclerView;
import com.alberia.lib_alberia.customview.weekcalendar.CustomInterviewDataOfWeekDayView;
import com.alberia.teacher.R;

public final class ActivityInterviewAwaitListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomInterviewDataOfWeekDayView calendarView;

  @NonNull
  public final MyCustomRecyclerView recyclerview;

  @NonNull
  public final MyCustomFrameLayout recyclerviewLayout;

  @NonNull
  public final NormalTitleView titleView;

  private ActivityInterviewAwaitListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomInterviewDataOfWeekDayView calendarView,
      @NonNull MyCustomRecyclerView recyclerview,
      @NonNull MyCustomFrameLayout recyclerviewLayout, @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.recyclerview = recyclerview;
    this.recyclerviewLayout = recyclerviewLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInterviewAwaitListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInterviewAwaitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in the next step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_interview_await_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInterviewAwaitListBinding bind(@NonNull View rootView) {
    // Looks up every required child view; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
      // calendar_view is checked first, so a layout that lacks it fails here whatever the state of
      // the other three ids.
      id = R.id.calendar_view;
      CustomInterviewDataOfWeekDayView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      MyCustomRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview_layout;
      MyCustomFrameLayout recyclerviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout means a root of another class throws ClassCastException, not
      // the NullPointerException raised for missing ids.
      return new ActivityInterviewAwaitListBinding((ConstraintLayout) rootView, calendarView,
          recyclerview, recyclerviewLayout, titleView);
    }
    // Example: if only title_view is missing, id ends as R.id.title_view after three successful
    // lookups, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
