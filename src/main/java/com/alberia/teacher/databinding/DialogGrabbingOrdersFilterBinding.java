/*
 * Binds a filter dialog layout, rooted in a ConstraintLayout, to an OK button, a RecyclerView and
 * a reset button. inflate feeds the inflated root to bind, which resolves the three ids in order.
 * It either constructs the binding or throws a NullPointerException naming the first missing id.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.teacher.R;

public final class DialogGrabbingOrdersFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Button resetButton;

  private DialogGrabbingOrdersFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button okButton, @NonNull RecyclerView recyclerview, @NonNull Button resetButton) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.recyclerview = recyclerview;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGrabbingOrdersFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGrabbingOrdersFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when attachToParent is true the next step adds
    // it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_grabbing_orders_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGrabbingOrdersFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Example: if ok_button is present but there is no recyclerview under the root, the break
      // leaves id at R.id.recyclerview and reset_button is not searched.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.reset_button;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // Reached only with all three views non-null; the cast fails with ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new DialogGrabbingOrdersFilterBinding((ConstraintLayout) rootView, okButton,
          recyclerview, resetButton);
    }
    // id here is that of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
