/*
 * Holds typed references to the views of the select_area_dialog layout: a LinearLayout root with
 * three WheelView columns, a LinearLayout container and three TextViews. Both inflate overloads
 * create the layout and pass its root to bind. Callers can also call bind on a root they inflated
 * themselves. bind looks up each required child by ID in a fixed order and throws on the first one
 * it cannot find, so a returned instance never holds a null field.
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

public final class SelectAreaDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * mSaDialogRoot is the same object as rootView, because bind casts the root itself instead of
   * searching for a child.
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

  private SelectAreaDialogBinding(@NonNull LinearLayout rootView,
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
  public static SelectAreaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAreaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot false. The parent then only supplies layout params, and
    // the addView below attaches the view only when asked. The inflated root, not the parent, goes
    // to bind.
    View root = inflater.inflate(R.layout.select_area_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAreaDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the shared error path below, with id still
    // holding the ID that was being searched.
    missingId: {
      // This cast runs before any lookup, so a root of another class fails with ClassCastException
      // rather than the missing-view error.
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

      return new SelectAreaDialogBinding((LinearLayout) rootView, mSaDialogRoot, options1, options2,
          options3, optionspicker, tvCancel, tvOk, tvTitle);
    }
    // Turns the numeric ID of the first absent view into its resource name, such as the id entry
    // tv_ok, so the exception names the element that must exist in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
