/*
 * Holds typed references to the layout_simple_imageview3 layout: a FrameLayout root containing a
 * delTag view, an ImageView with ID delete_view, a RatioImageView and an ImageView play. Both
 * inflate overloads create the view tree and pass its root to bind, which searches for the four
 * children by ID in that order and throws a NullPointerException naming the first one not found.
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

public final class LayoutSimpleImageview3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as View, so bind accepts whatever view type carries the delTag ID.
   */
  @NonNull
  public final View delTag;

  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final RatioImageView imageview;

  @NonNull
  public final ImageView play;

  private LayoutSimpleImageview3Binding(@NonNull FrameLayout rootView, @NonNull View delTag,
      @NonNull ImageView deleteView, @NonNull RatioImageView imageview, @NonNull ImageView play) {
    this.rootView = rootView;
    this.delTag = delTag;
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
  public static LayoutSimpleImageview3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleImageview3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_simple_imageview3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleImageview3Binding bind(@NonNull View rootView) {
    int id;
    // If delTag is absent, id is R.id.delTag at the break, so the message names it and none of the
    // other three lookups run.
    missingId: {
      id = R.id.delTag;
      View delTag = ViewBindings.findChildViewById(rootView, id);
      if (delTag == null) {
        break missingId;
      }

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

      // Throws ClassCastException when the root is not a FrameLayout.
      return new LayoutSimpleImageview3Binding((FrameLayout) rootView, delTag, deleteView, imageview,
          play);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
