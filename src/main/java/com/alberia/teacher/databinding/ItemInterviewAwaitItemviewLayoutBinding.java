/*
 * Binds an item view rooted in a ConstraintLayout with a Material ShapeableImageView and four
 * TextViews found by ID. Callers inflate through either inflate overload or pass an existing view
 * to bind, and every path ends in bind. bind resolves the five children in ID-name order and
 * throws a NullPointerException naming the first one missing, so every field of a returned binding
 * is non-null.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.alberia.teacher.R;

public final class ItemInterviewAwaitItemviewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as ShapeableImageView so callers can use its shape-appearance methods without casting.
   */
  @NonNull
  public final ShapeableImageView orgLogoImageview;

  @NonNull
  public final TextView orgNameView;

  @NonNull
  public final TextView positionView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView timeView;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private ItemInterviewAwaitItemviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView orgLogoImageview, @NonNull TextView orgNameView,
      @NonNull TextView positionView, @NonNull TextView statusView, @NonNull TextView timeView) {
    this.rootView = rootView;
    this.orgLogoImageview = orgLogoImageview;
    this.orgNameView = orgNameView;
    this.positionView = positionView;
    this.statusView = statusView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterviewAwaitItemviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterviewAwaitItemviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; if attachToParent is true, the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_interview_await_itemview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterviewAwaitItemviewLayoutBinding bind(@NonNull View rootView) {
    // If org_logo_imageview and org_name_view exist but position_view does not, the block breaks
    // with id equal to R.id.position_view, and status_view and time_view are never searched.
    int id;
    missingId: {
      id = R.id.org_logo_imageview;
      ShapeableImageView orgLogoImageview = ViewBindings.findChildViewById(rootView, id);
      if (orgLogoImageview == null) {
        break missingId;
      }

      id = R.id.org_name_view;
      TextView orgNameView = ViewBindings.findChildViewById(rootView, id);
      if (orgNameView == null) {
        break missingId;
      }

      id = R.id.position_view;
      TextView positionView = ViewBindings.findChildViewById(rootView, id);
      if (positionView == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemInterviewAwaitItemviewLayoutBinding((ConstraintLayout) rootView,
          orgLogoImageview, orgNameView, positionView, statusView, timeView);
    }
    // Reached only through a break; the resource name of the failing ID becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
