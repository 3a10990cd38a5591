/*
 * Wraps the activity_job_position_item_details2 layout in a binding that holds only its
 * LinearLayout root: inflate builds the tree, and bind wraps it without looking up any child.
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

public final class ActivityJobPositionItemDetails2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityJobPositionItemDetails2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobPositionItemDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJobPositionItemDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, is returned and bound; it is
    // attached by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_job_position_item_details2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobPositionItemDetails2Binding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would dereference rootView, and the cast below lets null
    // through, so this check is what stops a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityJobPositionItemDetails2Binding((LinearLayout) rootView);
  }
}
