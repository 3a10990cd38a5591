/*
 * Binds a layout made of one RatioImageView and exposes it as both the root and the imageview
 * field. inflate creates the view and passes it to bind, which wraps it without looking up
 * children.
 */
package com.alberia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alberia.common.R;
import com.alberia.common.view.RatioImageView;

public final class LayoutSingleSqueraImageviewBinding implements ViewBinding {
  @NonNull
  private final RatioImageView rootView;

  @NonNull
  public final RatioImageView imageview;

  private LayoutSingleSqueraImageviewBinding(@NonNull RatioImageView rootView,
      @NonNull RatioImageView imageview) {
    this.rootView = rootView;
    this.imageview = imageview;
  }

  @Override
  @NonNull
  public RatioImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleSqueraImageviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleSqueraImageviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to parent is separate from inflation, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_single_squera_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleSqueraImageviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no ID lookup because the root is the image view. A root of any other class throws
    // ClassCastException, and a null root is caught just above with a NullPointerException.
    RatioImageView imageview = (RatioImageView) rootView;

    return new LayoutSingleSqueraImageviewBinding((RatioImageView) rootView, imageview);
  }
}
