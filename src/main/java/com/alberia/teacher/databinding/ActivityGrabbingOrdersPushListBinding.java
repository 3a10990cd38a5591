/*
 * Gives typed access to the title bar, the recycler view and its container frame in the
 * activity_grabbing_orders_push_list layout. inflate builds the view tree and passes its
 * LinearLayout root to bind. bind checks the three ids in turn and calls the private constructor
 * only when all of them exist; otherwise it throws a NullPointerException naming the first absent
 * id.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.lib_alberia.customview.MyCustomFrameLayout;
import com.alberia.lib_alberia.customview.MyCustomRecyclerView;
import com.alberia.teacher.R;

public final class ActivityGrabbingOrdersPushListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCustomRecyclerView myRecyclerview;

  @NonNull
  public final MyCustomFrameLayout recyclerviewLayout;

  @NonNull
  public final NormalTitleView titleView;

  private ActivityGrabbingOrdersPushListBinding(@NonNull LinearLayout rootView,
      @NonNull MyCustomRecyclerView myRecyclerview,
      @NonNull MyCustomFrameLayout recyclerviewLayout, @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.myRecyclerview = myRecyclerview;
    this.recyclerviewLayout = recyclerviewLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrabbingOrdersPushListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrabbingOrdersPushListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the inflater uses parent only for layout params;
    // attachToParent set to true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_grabbing_orders_push_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrabbingOrdersPushListBinding bind(@NonNull View rootView) {
    // Looks up every required child view; on the first missing one, leaves the block with its id.
    int id;
    missingId: {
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

      // The root must be a LinearLayout; any other class fails this cast with ClassCastException
      // even after all three lookups have succeeded.
      return new ActivityGrabbingOrdersPushListBinding((LinearLayout) rootView, myRecyclerview,
          recyclerviewLayout, titleView);
    }
    // Example: with my_recyclerview present but recyclerview_layout absent, the break leaves id at
    // R.id.recyclerview_layout, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
