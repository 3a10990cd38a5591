/*
 * Gives typed access to a LinearLayout holding title and sub text views. inflate creates the tree
 * and passes it to bind, which casts the root and then looks up both text views by ID. layout_2 is
 * the root itself, so it and getRoot return the same LinearLayout.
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

public final class LayoutSimpleTwoRowTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view; bind sets it from the root instead of finding it by ID.
   */
  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final TextView subTextview;

  @NonNull
  public final TextView titleTextview;

  private LayoutSimpleTwoRowTextviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout_2, @NonNull TextView subTextview,
      @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.layout_2 = layout_2;
    this.subTextview = subTextview;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleTwoRowTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleTwoRowTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_simple_two_row_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleTwoRowTextviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view NullPointerException.
      LinearLayout layout_2 = (LinearLayout) rootView;

      // sub_textview is checked before title_textview, so if both are absent the exception names
      // sub_textview.
      id = R.id.sub_textview;
      TextView subTextview = ViewBindings.findChildViewById(rootView, id);
      if (subTextview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // rootView is cast a second time here, and both arguments end up as the same object.
      return new LayoutSimpleTwoRowTextviewBinding((LinearLayout) rootView, layout_2, subTextview,
          titleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
