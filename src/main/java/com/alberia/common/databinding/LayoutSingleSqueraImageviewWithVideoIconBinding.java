/*
 * Gives typed access to two ImageViews under a RatioFrameLayout root. inflate builds the tree and
 * calls bind, which looks up imageview and is_video_view by ID and only then casts the root;
 * layout_2 and getRoot both return that root. If either child is missing, the exception names the
 * first absent ID in that order.
 */
package com.alberia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.R;
import com.alberia.common.view.RatioFrameLayout;

public final class LayoutSingleSqueraImageviewWithVideoIconBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView isVideoView;

  /**
   * Not found by ID; it is the root view cast to RatioFrameLayout.
   */
  @NonNull
  public final RatioFrameLayout layout_2;

  private LayoutSingleSqueraImageviewWithVideoIconBinding(@NonNull RatioFrameLayout rootView,
      @NonNull ImageView imageview, @NonNull ImageView isVideoView,
      @NonNull RatioFrameLayout layout_2) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.isVideoView = isVideoView;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSingleSqueraImageviewWithVideoIconBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSingleSqueraImageviewWithVideoIconBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout attributes resolve; the view is attached below only when
    // requested.
    View root = inflater.inflate(R.layout.layout_single_squera_imageview_with_video_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSingleSqueraImageviewWithVideoIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.is_video_view;
      ImageView isVideoView = ViewBindings.findChildViewById(rootView, id);
      if (isVideoView == null) {
        break missingId;
      }

      // This cast comes after both lookups, so a missing child is reported before a wrong root
      // type. If the root is not a RatioFrameLayout, ClassCastException is thrown here.
      RatioFrameLayout layout_2 = (RatioFrameLayout) rootView;

      return new LayoutSingleSqueraImageviewWithVideoIconBinding((RatioFrameLayout) rootView,
          imageview, isVideoView, layout_2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
