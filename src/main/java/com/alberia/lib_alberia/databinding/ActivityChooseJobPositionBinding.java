/*
 * Holds typed references to the five required views of the activity_choose_job_position layout, so
 * callers use fields instead of repeated ID lookups. Both inflate overloads end in bind, which
 * looks each view up by ID in a fixed order and builds the binding only when all of them are
 * found, throwing otherwise. getRoot returns the ConstraintLayout at the top of that layout.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.FlagTextViewLayout;
import com.alberia.common.view.NormalTitleView;
import com.alberia.lib_alberia.R;

public final class ActivityChooseJobPositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlagTextViewLayout flagLayout;

  @NonNull
  public final RecyclerView jobPositionRecyclerview;

  @NonNull
  public final RecyclerView jobPositionTypeRecyclerview;

  @NonNull
  public final TextView numView;

  @NonNull
  public final NormalTitleView titleView;

  private ActivityChooseJobPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlagTextViewLayout flagLayout, @NonNull RecyclerView jobPositionRecyclerview,
      @NonNull RecyclerView jobPositionTypeRecyclerview, @NonNull TextView numView,
      @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.flagLayout = flagLayout;
    this.jobPositionRecyclerview = jobPositionRecyclerview;
    this.jobPositionTypeRecyclerview = jobPositionTypeRecyclerview;
    this.numView = numView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseJobPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseJobPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from the parent without
    // attaching, so root is the layout's own top view; attaching happens below. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_choose_job_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseJobPositionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id naming the first missing view, and views after it are not looked up. For
    // example, if num_view is absent, the three earlier lookups succeed, the break comes at
    // num_view, and the message ends with num_view's resource name.
    missingId: {
      id = R.id.flag_layout;
      FlagTextViewLayout flagLayout = ViewBindings.findChildViewById(rootView, id);
      if (flagLayout == null) {
        break missingId;
      }

      id = R.id.job_position_recyclerview;
      RecyclerView jobPositionRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (jobPositionRecyclerview == null) {
        break missingId;
      }

      id = R.id.job_position_type_recyclerview;
      RecyclerView jobPositionTypeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (jobPositionTypeRecyclerview == null) {
        break missingId;
      }

      id = R.id.num_view;
      TextView numView = ViewBindings.findChildViewById(rootView, id);
      if (numView == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityChooseJobPositionBinding((ConstraintLayout) rootView, flagLayout,
          jobPositionRecyclerview, jobPositionTypeRecyclerview, numView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
