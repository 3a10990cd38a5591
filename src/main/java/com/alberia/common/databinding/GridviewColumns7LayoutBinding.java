/*
 * Wraps the gridview_columns7_layout layout, whose root is itself a
 * CustomDatePickerCalendarItemGridView, so getRoot and the gridview field return the same object.
 * The inflate overloads create that view and hand it to bind, which does no ID lookup at all: it
 * only rejects null and casts.
 */
package com.alberia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alberia.common.R;
import com.alberia.common.custom.datepicker.view.CustomDatePickerCalendarItemGridView;

import java.util.Objects;

public final class GridviewColumns7LayoutBinding implements ViewBinding {
  @NonNull
  private final CustomDatePickerCalendarItemGridView rootView;

  @NonNull
  public final CustomDatePickerCalendarItemGridView gridview;

  private GridviewColumns7LayoutBinding(@NonNull CustomDatePickerCalendarItemGridView rootView,
      @NonNull CustomDatePickerCalendarItemGridView gridview) {
    this.rootView = rootView;
    this.gridview = gridview;
  }

  @Override
  @NonNull
  public CustomDatePickerCalendarItemGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridviewColumns7LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewColumns7LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.gridview_columns7_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewColumns7LayoutBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message rootView before the cast is
    // reached.
    Objects.requireNonNull(rootView, "rootView");
    // Any other root type throws ClassCastException.
    CustomDatePickerCalendarItemGridView gridview = (CustomDatePickerCalendarItemGridView) rootView;

    return new GridviewColumns7LayoutBinding(gridview, gridview);
  }
}
