/*
 * Gives typed access to the layout_simple_imageview2 layout: a FrameLayout root with a delTag
 * view, an ImageView with ID delete_view, a RatioImageView and an ImageView play. The inflate
 * overloads build the tree and call bind, which looks up the four children by ID in that order and
 * builds the binding only when all are found, else throws a NullPointerException naming the first
 * missing ID.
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

public final class LayoutSimpleImageview2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so the delTag lookup accepts any widget with that ID.
   */
  @NonNull
  public final View delTag;

  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final RatioImageView imageview;

  @NonNull
  public final ImageView play;

  private LayoutSimpleImageview2Binding(@NonNull FrameLayout rootView, @NonNull View delTag,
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
  public static LayoutSimpleImageview2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleImageview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only via addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_simple_imageview2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleImageview2Binding bind(@NonNull View rootView) {
    int id;
    // For example, with delTag and delete_view found but imageview absent, the break leaves
    // R.id.imageview in id and the play lookup is skipped.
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

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new LayoutSimpleImageview2Binding((FrameLayout) rootView, delTag, deleteView, imageview,
          play);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
