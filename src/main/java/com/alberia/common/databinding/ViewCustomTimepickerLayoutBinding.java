/*
 * Gives typed access to a layout rooted in a LinearLayout that holds two buttons, two
 * CustomNumberPicker views and a line view. inflate creates the tree and calls bind, which
 * resolves each of the five children by ID and builds the binding only when every one is found.
 * Lookups run in the order cancel_button, hour_view, minute_view, ok_button, tip_line_view, and
 * the first missing one is named in the exception.
 */
package com.alberia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.R;
import com.alberia.common.view.CustomNumberPicker;

public final class ViewCustomTimepickerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final CustomNumberPicker hourView;

  @NonNull
  public final CustomNumberPicker minuteView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final View tipLineView;

  private ViewCustomTimepickerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelButton, @NonNull CustomNumberPicker hourView,
      @NonNull CustomNumberPicker minuteView, @NonNull Button okButton,
      @NonNull View tipLineView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.hourView = hourView;
    this.minuteView = minuteView;
    this.okButton = okButton;
    this.tipLineView = tipLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomTimepickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomTimepickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root here; attaching is a separate step that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_custom_timepicker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomTimepickerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that returned
    // null; if only ok_button is absent, for example, the message names ok_button.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.hour_view;
      // The generic return is cast at this assignment, so a view with this ID that is not a
      // CustomNumberPicker throws ClassCastException instead of reaching the missing-view path.
      CustomNumberPicker hourView = ViewBindings.findChildViewById(rootView, id);
      if (hourView == null) {
        break missingId;
      }

      id = R.id.minute_view;
      CustomNumberPicker minuteView = ViewBindings.findChildViewById(rootView, id);
      if (minuteView == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.tip_line_view;
      View tipLineView = ViewBindings.findChildViewById(rootView, id);
      if (tipLineView == null) {
        break missingId;
      }

      return new ViewCustomTimepickerLayoutBinding((LinearLayout) rootView, cancelButton, hourView,
          minuteView, okButton, tipLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
