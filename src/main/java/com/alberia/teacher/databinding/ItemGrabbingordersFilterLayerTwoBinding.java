/*
 * Binds a layout made of one TextView and exposes that view as both getRoot and textview. Both
 * inflate overloads delegate to bind, which casts the root and performs no child lookups.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alberia.teacher.R;

public final class ItemGrabbingordersFilterLayerTwoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView, assigned from the same cast in bind.
   */
  @NonNull
  public final TextView textview;

  private ItemGrabbingordersFilterLayerTwoBinding(@NonNull TextView rootView,
      @NonNull TextView textview) {
    this.rootView = rootView;
    this.textview = textview;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrabbingordersFilterLayerTwoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrabbingordersFilterLayerTwoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching is done by hand and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_grabbingorders_filter_layer_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrabbingordersFilterLayerTwoBinding bind(@NonNull View rootView) {
    // Enforces @NonNull at runtime and names the parameter in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView textview = (TextView) rootView;

    return new ItemGrabbingordersFilterLayerTwoBinding((TextView) rootView, textview);
  }
}
