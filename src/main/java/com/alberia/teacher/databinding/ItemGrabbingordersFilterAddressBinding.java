/*
 * Wraps a layout whose root is itself a LeftRightTipTextView, so the binding holds one view under
 * two names: getRoot and addressView return the same object. Both inflate overloads end in bind,
 * which casts the root instead of searching for children.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alberia.common.view.LeftRightTipTextView;
import com.alberia.teacher.R;

public final class ItemGrabbingordersFilterAddressBinding implements ViewBinding {
  @NonNull
  private final LeftRightTipTextView rootView;

  /**
   * Same object as rootView; bind assigns both from a single cast.
   */
  @NonNull
  public final LeftRightTipTextView addressView;

  private ItemGrabbingordersFilterAddressBinding(@NonNull LeftRightTipTextView rootView,
      @NonNull LeftRightTipTextView addressView) {
    this.rootView = rootView;
    this.addressView = addressView;
  }

  @Override
  @NonNull
  public LeftRightTipTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrabbingordersFilterAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrabbingordersFilterAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_grabbingorders_filter_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrabbingordersFilterAddressBinding bind(@NonNull View rootView) {
    // Runtime check behind the @NonNull annotation; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no ID lookup, so a root of any other class fails here with ClassCastException.
    LeftRightTipTextView addressView = (LeftRightTipTextView) rootView;

    return new ItemGrabbingordersFilterAddressBinding((LeftRightTipTextView) rootView, addressView);
  }
}
