/*
 * Gives typed, non-null access to the four views of the activity_teach_experience layout under a
 * LinearLayout root. inflate creates the tree and forwards its root to bind, which looks up each
 * child by id and builds the instance only when all four are present.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.lib_alberia.customview.MyCustomFrameLayout;
import com.alberia.lib_alberia.customview.MyCustomRecyclerView;
import com.alberia.teacher.R;

public final class ActivityTeachExperienceBinding implements ViewBinding {
  /**
   * getRoot returns this view; bind's cast requires the layout's top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addView;

  @NonNull
  public final MyCustomFrameLayout framelayout;

  @NonNull
  public final MyCustomRecyclerView myRecyclerview;

  @NonNull
  public final NormalTitleView titleView;

  private ActivityTeachExperienceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addView, @NonNull MyCustomFrameLayout framelayout,
      @NonNull MyCustomRecyclerView myRecyclerview, @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.addView = addView;
    this.framelayout = framelayout;
    this.myRecyclerview = myRecyclerview;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeachExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeachExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the new layout's own top view. When attachToParent is
    // true it is added to parent below, and parent then must not be null.
    View root = inflater.inflate(R.layout.activity_teach_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeachExperienceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Checked in order: if add_view and framelayout are found but my_recyclerview is not, the
      // exception names my_recyclerview and title_view is not searched.
      id = R.id.add_view;
      ImageView addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.framelayout;
      MyCustomFrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.my_recyclerview;
      MyCustomRecyclerView myRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (myRecyclerview == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityTeachExperienceBinding((LinearLayout) rootView, addView, framelayout,
          myRecyclerview, titleView);
    }
    // Uses the id left from the failed lookup; getResourceName gives its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
