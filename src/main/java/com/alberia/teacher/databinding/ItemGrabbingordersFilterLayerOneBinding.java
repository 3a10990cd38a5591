/*
 * Binds a layout that consists of a single TextView and exposes it both as the root and as
 * textview. Both inflate overloads end in bind, which needs no ID lookup and only casts the root.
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

public final class ItemGrabbingordersFilterLayerOneBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; bind fills both from one cast.
   */
  @NonNull
  public final TextView textview;

  private ItemGrabbingordersFilterLayerOneBinding(@NonNull TextView rootView,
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
  public static ItemGrabbingordersFilterLayerOneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrabbingordersFilterLayerOneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; if attachToParent is true with a null parent,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_grabbingorders_filter_layer_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrabbingordersFilterLayerOneBinding bind(@NonNull View rootView) {
    // Runtime check behind @NonNull, which is not enforced when the method is called.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView textview = (TextView) rootView;

    return new ItemGrabbingordersFilterLayerOneBinding((TextView) rootView, textview);
  }
}
