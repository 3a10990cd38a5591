/*
 * Binds a bottom dialog layout, rooted in a FrameLayout, to cancel and OK text views, two
 * CustomNumberPicker instances and a title text. Either inflate overload ends in bind, which
 * searches the root for each id in turn and builds the binding only after all five are found. The
 * first absent id is converted to its resource name and thrown as a NullPointerException message.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.CustomNumberPicker;
import com.alberia.teacher.R;

public final class DialogBottomChooseEducationLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final CustomNumberPicker leftPicker;

  @NonNull
  public final TextView okView;

  @NonNull
  public final CustomNumberPicker rightPicker;

  @NonNull
  public final TextView titleTextview;

  private DialogBottomChooseEducationLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cancelView, @NonNull CustomNumberPicker leftPicker,
      @NonNull TextView okView, @NonNull CustomNumberPicker rightPicker,
      @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.leftPicker = leftPicker;
    this.okView = okView;
    this.rightPicker = rightPicker;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root typed as FrameLayout, the same object bind received.
    return rootView;
  }

  @NonNull
  public static DialogBottomChooseEducationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomChooseEducationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach disabled lets the caller's flag alone decide whether the root joins
    // parent.
    View root = inflater.inflate(R.layout.dialog_bottom_choose_education_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomChooseEducationLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      // If cancel_view was found but no left_picker exists, the break leaves id at
      // R.id.left_picker and the message names left_picker.
      id = R.id.left_picker;
      CustomNumberPicker leftPicker = ViewBindings.findChildViewById(rootView, id);
      if (leftPicker == null) {
        break missingId;
      }

      id = R.id.ok_view;
      TextView okView = ViewBindings.findChildViewById(rootView, id);
      if (okView == null) {
        break missingId;
      }

      id = R.id.right_picker;
      CustomNumberPicker rightPicker = ViewBindings.findChildViewById(rootView, id);
      if (rightPicker == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // Only five successful lookups lead here; a root of any type other than FrameLayout fails at
      // this cast with ClassCastException.
      return new DialogBottomChooseEducationLayoutBinding((FrameLayout) rootView, cancelView,
          leftPicker, okView, rightPicker, titleTextview);
    }
    // getResourceName yields the package-qualified name of the saved id, which is appended to the
    // message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
