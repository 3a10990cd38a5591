/*
 * Gives typed access to a MatrixImageView inside a layout rooted in a FrameLayout. inflate creates
 * the view tree and delegates to bind, which finds the image view by ID and wraps it together with
 * the root.
 */
package com.alberia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.R;
import com.alberia.common.view.clipimg.MatrixImageView;

public final class LayoutSimpleMatrixImageviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MatrixImageView imageview;

  private LayoutSimpleMatrixImageviewBinding(@NonNull FrameLayout rootView,
      @NonNull MatrixImageView imageview) {
    this.rootView = rootView;
    this.imageview = imageview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSimpleMatrixImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleMatrixImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so that layout attributes on the root resolve correctly; adding
    // the root to it is a separate step and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_simple_matrix_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleMatrixImageviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageview;
      MatrixImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout; the
      // missing-ID path below is reached only when the lookup returns null.
      return new LayoutSimpleMatrixImageviewBinding((FrameLayout) rootView, imageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
