/*
 * Wraps the activity_lesson_order_item_details2 layout in a binding that keeps only its
 * LinearLayout root; no child views are looked up.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alberia.teacher.R;

public final class ActivityLessonOrderItemDetails2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityLessonOrderItemDetails2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonOrderItemDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonOrderItemDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, is returned and bound; it is
    // attached by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lesson_order_item_details2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonOrderItemDetails2Binding bind(@NonNull View rootView) {
    // No child lookup happens, so this check is the only place a null root is caught; the cast
    // below would let null through and give a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityLessonOrderItemDetails2Binding((LinearLayout) rootView);
  }
}
