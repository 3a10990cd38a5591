/*
 * Binds the views of the year range dialog layout: two CustomNumberPicker wheels, the tip between
 * them, a title, and the cancel and OK texts. inflate inflates without attaching, adds the root to
 * parent only when asked, and passes it to bind. bind looks the six views up one by one in the
 * order of their ids. It either builds the binding from all of them or throws, naming the first
 * one not found.
 */
package com.alberia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.R;
import com.alberia.common.view.CustomNumberPicker;

/**
 * Views of dialog_custom_choose_year_range_layout: a title, two number wheels with a tip between them, cancel and OK.
 */
public final class DialogCustomChooseYearRangeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView centerTipTextview;

  @NonNull
  public final CustomNumberPicker leftPicker;

  @NonNull
  public final TextView okView;

  @NonNull
  public final CustomNumberPicker rightPicker;

  @NonNull
  public final TextView titleTextview;

  private DialogCustomChooseYearRangeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelView,
      @NonNull TextView centerTipTextview,
      @NonNull CustomNumberPicker leftPicker,
      @NonNull TextView okView,
      @NonNull CustomNumberPicker rightPicker,
      @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.cancelView = cancelView;
    this.centerTipTextview = centerTipTextview;
    this.leftPicker = leftPicker;
    this.okView = okView;
    this.rightPicker = rightPicker;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomChooseYearRangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomChooseYearRangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here whatever the caller asks, so inflate returns the layout root that bind
    // needs rather than parent.
    View root = inflater.inflate(R.layout.dialog_custom_choose_year_range_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomChooseYearRangeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last lookup tried, so the exception names the first missing view.
    missingId: {
      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.center_tip_textview;
      TextView centerTipTextview = ViewBindings.findChildViewById(rootView, id);
      if (centerTipTextview == null) {
        break missingId;
      }

      id = R.id.left_picker;
      // The lookup is generic, so the found view is cast to CustomNumberPicker on assignment; a
      // view of another type under this id fails with ClassCastException.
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

      // Reached only after all six lookups succeed; the root must be a LinearLayout for the cast.
      return new DialogCustomChooseYearRangeLayoutBinding((LinearLayout) rootView, cancelView, centerTipTextview, leftPicker, okView, rightPicker, titleTextview);
    }
    // The message carries the full resource name, e.g. package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
