/*
 * Binds the activity_clip_image layout, whose FrameLayout root holds the CropOneImageLayout and
 * NormalTitleView in typed fields. inflate builds the view tree and hands its root to bind, which
 * resolves both children by ID and builds a binding only when each is present.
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
import com.alberia.common.view.clipimg.CropOneImageLayout;
import com.alberia.lib_alberia.R;

public final class ActivityClipImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CropOneImageLayout sourceImgView;

  @NonNull
  public final NormalTitleView titleView;

  private ActivityClipImageBinding(@NonNull FrameLayout rootView,
      @NonNull CropOneImageLayout sourceImgView, @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.sourceImgView = sourceImgView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClipImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClipImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so bind gets the layout root rather than
    // the parent; when it is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_clip_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClipImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // source_img_view is checked before title_view, so with both absent the exception names
    // source_img_view; id is reassigned before each lookup for that reason.
    missingId: {
      id = R.id.source_img_view;
      CropOneImageLayout sourceImgView = ViewBindings.findChildViewById(rootView, id);
      if (sourceImgView == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityClipImageBinding((FrameLayout) rootView, sourceImgView, titleView);
    }
    // Turns the numeric ID into its resource name so the NullPointerException message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
