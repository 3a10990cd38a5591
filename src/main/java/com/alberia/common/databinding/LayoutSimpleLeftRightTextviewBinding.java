/*
 * Wraps a layout whose root is a FrameLayout holding two TextViews, and gives typed access to
 * them. Both inflate overloads inflate the layout and pass the result to bind, which looks up each
 * child by ID and builds the instance. The root and child references are final once constructed.
 * If the layout lacks either ID, bind throws instead of returning a partial binding.
 */
package com.alberia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.R;

public final class LayoutSimpleLeftRightTextviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView leftTextview;

  @NonNull
  public final TextView rightTextview;

  private LayoutSimpleLeftRightTextviewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView leftTextview, @NonNull TextView rightTextview) {
    this.rootView = rootView;
    this.leftTextview = leftTextview;
    this.rightTextview = rightTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleLeftRightTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleLeftRightTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout attributes resolve against
    // parent's layout params without adding the view. Attaching happens next only on request, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_simple_left_right_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleLeftRightTextviewBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last ID looked up, so breaking out reports the first missing view; if both are
    // absent, the message names left_textview rather than right_textview.
    missingId: {
      id = R.id.left_textview;
      TextView leftTextview = ViewBindings.findChildViewById(rootView, id);
      if (leftTextview == null) {
        break missingId;
      }

      id = R.id.right_textview;
      TextView rightTextview = ViewBindings.findChildViewById(rootView, id);
      if (rightTextview == null) {
        break missingId;
      }

      return new LayoutSimpleLeftRightTextviewBinding((FrameLayout) rootView, leftTextview,
          rightTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
