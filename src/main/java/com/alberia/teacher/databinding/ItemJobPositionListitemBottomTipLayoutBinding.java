/*
 * Binds a layout rooted in a LinearLayout with one required TextView child. Both inflate overloads
 * inflate the layout and delegate to bind, which looks up that child by ID and throws with its
 * resource name if it is absent.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.teacher.R;

public final class ItemJobPositionListitemBottomTipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView seeMoreView;

  private ItemJobPositionListitemBottomTipLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView seeMoreView) {
    // The root and seeMoreView are distinct objects here, unlike the single-view bindings where
    // both fields point to the root.
    this.rootView = rootView;
    this.seeMoreView = seeMoreView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobPositionListitemBottomTipLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobPositionListitemBottomTipLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root by hand; a null parent with attachToParent true
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_job_position_listitem_bottom_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJobPositionListitemBottomTipLayoutBinding bind(@NonNull View rootView) {
    // With only one lookup, id can hold nothing but R.id.see_more_view when the break is taken.
    int id;
    missingId: {
      id = R.id.see_more_view;
      TextView seeMoreView = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new ItemJobPositionListitemBottomTipLayoutBinding((LinearLayout) rootView, seeMoreView);
    }
    // Reached only when see_more_view is absent; its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
