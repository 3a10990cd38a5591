/*
 * Gives typed access to the views of the select_sa_dialog layout: a LinearLayout root that also
 * fills mSaDialogRoot, three WheelViews, a LinearLayout and three TextViews. Inflation through
 * either overload ends in bind, which finds every child by ID in field order. bind throws an
 * exception naming the first absent ID, so all fields are non-null once an instance exists.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.alberia.lib_alberia.R;

public final class SelectSaDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root again under a second name; bind passes the same cast root for both this field
   * and rootView.
   */
  @NonNull
  public final LinearLayout mSaDialogRoot;

  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private SelectSaDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mSaDialogRoot, @NonNull WheelView options1, @NonNull WheelView options2,
      @NonNull WheelView options3, @NonNull LinearLayout optionspicker, @NonNull TextView tvCancel,
      @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mSaDialogRoot = mSaDialogRoot;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectSaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root; no container layout params apply until the caller places
    // getRoot() in a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectSaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so a non-null parent only shapes the layout params. The
    // addView call below is the only place the view gets attached.
    View root = inflater.inflate(R.layout.select_sa_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectSaDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor and lands on the error path, with id still
    // set to the lookup that failed.
    missingId: {
      // Casting first means a root that is not a LinearLayout throws ClassCastException before any
      // child lookup runs.
      LinearLayout mSaDialogRoot = (LinearLayout) rootView;

      id = R.id.options1;
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SelectSaDialogBinding((LinearLayout) rootView, mSaDialogRoot, options1, options2,
          options3, optionspicker, tvCancel, tvOk, tvTitle);
    }
    // The failing ID becomes its resource name, such as the id entry options2, so the message
    // points at the layout element to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
