/*
 * Binds the activity_image layout, keeping its MatrixImageView and NormalTitleView in public final
 * fields beside a FrameLayout root. Callers either inflate the layout or pass an existing root to
 * bind, which resolves both views by ID, imageview first, and either returns a complete binding or
 * throws.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.common.view.clipimg.MatrixImageView;
import com.alberia.lib_alberia.R;

public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MatrixImageView imageview;

  @NonNull
  public final NormalTitleView titleView;

  private ActivityImageBinding(@NonNull FrameLayout rootView, @NonNull MatrixImageView imageview,
      @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root afterwards keeps the returned view the layout's own
    // root, which bind needs for its lookups and cast.
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // already set to that lookup's ID.
    missingId: {
      id = R.id.imageview;
      MatrixImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Cast to FrameLayout, the root type this binding exposes through getRoot.
      return new ActivityImageBinding((FrameLayout) rootView, imageview, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
