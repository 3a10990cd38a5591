/*
 * Gives typed access to the layout_simple_imageview layout: a FrameLayout root with an ImageView
 * with ID delete_view, a RatioImageView and an ImageView play. The inflate overloads build the
 * tree and pass its root to bind, which finds the three children by ID in that order and builds
 * the binding, or throws a NullPointerException naming the first ID not found.
 */
package com.alberia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.R;
import com.alberia.common.view.RatioImageView;

public final class LayoutSimpleImageviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final RatioImageView imageview;

  @NonNull
  public final ImageView play;

  private LayoutSimpleImageviewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView deleteView, @NonNull RatioImageView imageview, @NonNull ImageView play) {
    this.rootView = rootView;
    this.deleteView = deleteView;
    this.imageview = imageview;
    this.play = play;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_simple_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleImageviewBinding bind(@NonNull View rootView) {
    int id;
    // For example, if only play is missing, id is R.id.play at the break and the message names
    // play.
    missingId: {
      id = R.id.delete_view;
      ImageView deleteView = ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.imageview;
      RatioImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new LayoutSimpleImageviewBinding((FrameLayout) rootView, deleteView, imageview, play);
    }
    // getResourceName converts the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
