/*
 * Gives typed, non-null access to the views of the activity_subject_trial_teach layout. inflate
 * builds the layout from its resource and passes the new root to bind; bind, which can also be
 * called on an existing tree, looks up each required child by id and only then runs the private
 * constructor, so no instance is made with a view missing.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.lib_alberia.customview.MyCustomFrameLayout;
import com.alberia.lib_alberia.customview.MyCustomRecyclerView;
import com.alberia.teacher.R;

public final class ActivitySubjectTrialTeachBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addView;

  @NonNull
  public final MyCustomRecyclerView myRecyclerview;

  @NonNull
  public final MyCustomFrameLayout recyclerviewLayout;

  @NonNull
  public final NormalTitleView titleView;

  private ActivitySubjectTrialTeachBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView addView, @NonNull MyCustomRecyclerView myRecyclerview,
      @NonNull MyCustomFrameLayout recyclerviewLayout, @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.addView = addView;
    this.myRecyclerview = myRecyclerview;
    this.recyclerviewLayout = recyclerviewLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectTrialTeachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectTrialTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, since with attaching on it returns the parent instead
    // of the new root that bind needs; attaching is done just below instead, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_subject_trial_teach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectTrialTeachBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if add_view is found but
      // my_recyclerview is not, the error names my_recyclerview and title_view is never searched.
      id = R.id.add_view;
      ImageView addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.my_recyclerview;
      MyCustomRecyclerView myRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerview == null) {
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

      return new ActivitySubjectTrialTeachBinding((FrameLayout) rootView, addView, myRecyclerview,
          recyclerviewLayout, titleView);
    }
    // id still holds the id that was not found; getResourceName turns it into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
