/*
 * Wraps the layout_custom_datepicker_itemview layout, a single CheckBox that is both the root and
 * the textview field. The inflate overloads create the view and pass it to bind, which only checks
 * for null and casts, with no child lookup.
 */
package com.alberia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alberia.common.R;

import java.util.Objects;

public final class LayoutCustomDatepickerItemviewBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox textview;

  private LayoutCustomDatepickerItemviewBinding(@NonNull CheckBox rootView,
      @NonNull CheckBox textview) {
    this.rootView = rootView;
    this.textview = textview;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomDatepickerItemviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomDatepickerItemviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.layout_custom_datepicker_itemview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomDatepickerItemviewBinding bind(@NonNull View rootView) {
    // Null fails here with the message rootView; a root that is not a CheckBox fails on the cast
    // below.
    Objects.requireNonNull(rootView, "rootView");
    CheckBox textview = (CheckBox) rootView;

    return new LayoutCustomDatepickerItemviewBinding(textview, textview);
  }
}
