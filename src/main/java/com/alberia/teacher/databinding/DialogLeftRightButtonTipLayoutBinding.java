/*
 * Binds a tip dialog layout, rooted in a ConstraintLayout, to left and right buttons and to title
 * and content text views. Both inflate overloads funnel into bind, which looks up the four ids in
 * order and constructs the binding only when none is missing. Otherwise the first missing id's
 * resource name goes into a NullPointerException. The public final fields let callers reach the
 * views directly without further lookups.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.teacher.R;

public final class DialogLeftRightButtonTipLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final TextView tipContentTextview;

  @NonNull
  public final TextView tipTitleTextview;

  private DialogLeftRightButtonTipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button leftButton, @NonNull Button rightButton,
      @NonNull TextView tipContentTextview, @NonNull TextView tipTitleTextview) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.tipContentTextview = tipContentTextview;
    this.tipTitleTextview = tipTitleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLeftRightButtonTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root is neither attached nor given parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLeftRightButtonTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_left_right_button_tip_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLeftRightButtonTipLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.left_button;
      Button leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.right_button;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      // Example: if both buttons are found and tip_content_textview is missing, id is
      // R.id.tip_content_textview at the break, so the message names it.
      id = R.id.tip_content_textview;
      TextView tipContentTextview = ViewBindings.findChildViewById(rootView, id);
      if (tipContentTextview == null) {
        break missingId;
      }

      id = R.id.tip_title_textview;
      TextView tipTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (tipTitleTextview == null) {
        break missingId;
      }

      return new DialogLeftRightButtonTipLayoutBinding((ConstraintLayout) rootView, leftButton,
          rightButton, tipContentTextview, tipTitleTextview);
    }
    // getResourceName turns the saved integer id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
