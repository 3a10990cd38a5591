/*
 * Wraps a FrameLayout layout holding one required ImageView in a holder of typed references. The
 * inflate overloads inflate layout_custom_splash_boot and forward its root to bind, which throws
 * if the image view is absent.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.lib_alberia.R;

public final class LayoutCustomSplashBootBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held with the ImageView type; a view of another class under this id fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final ImageView imageview;

  private LayoutCustomSplashBootBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageview) {
    this.rootView = rootView;
    this.imageview = imageview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomSplashBootBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the FrameLayout root gets no container LayoutParams and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomSplashBootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's LayoutParams; false keeps the returned view the
    // FrameLayout root, and attaching is a separate step.
    View root = inflater.inflate(R.layout.layout_custom_splash_boot, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when asked to attach with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomSplashBootBinding bind(@NonNull View rootView) {
    // A missing required child leaves the block with its id.
    int id;
    missingId: {
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      // Needs the root to be a FrameLayout; another root class throws ClassCastException here.
      return new LayoutCustomSplashBootBinding((FrameLayout) rootView, imageview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
