/*
 * Binds a layout whose views are inflated straight into a parent the caller supplies, so that
 * parent becomes the binding's root. inflate requires the parent, inflates into it and then runs
 * bind on it, which finds five children by ID in a fixed order. There is no overload without a
 * parent. The root is typed as plain View because it is whatever container the caller passed.
 */
package com.alberia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.R;

public final class LayoutTitleViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView leftView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView rightView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView titleTextview;

  private LayoutTitleViewBinding(@NonNull View rootView, @NonNull TextView leftView,
      @NonNull View lineView, @NonNull TextView rightView, @NonNull View statusBarView,
      @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.leftView = leftView;
    this.lineView = lineView;
    this.rightView = rightView;
    this.statusBarView = statusBarView;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a message naming parent, before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to it, which is
    // why bind is given parent rather than a separate inflated root.
    inflater.inflate(R.layout.layout_title_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTitleViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.left_view;
      TextView leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.right_view;
      TextView rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type is accepted as the root as long as all five
      // IDs are found beneath it; the first missing one, from left_view through title_textview, is
      // reported.
      return new LayoutTitleViewBinding(rootView, leftView, lineView, rightView, statusBarView,
          titleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
