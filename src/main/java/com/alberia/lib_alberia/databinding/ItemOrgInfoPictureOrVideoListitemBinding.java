/*
 * Wraps one inflated layout whose root is a RatioFrameLayout and exposes its two required child
 * views, a RoundImageView and an ImageView, as public final fields. bind finds both ids under the
 * root in order and throws a NullPointerException naming the first one missing, and both inflate
 * overloads go through bind.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.RatioFrameLayout;
import com.alberia.common.view.RoundImageView;
import com.alberia.lib_alberia.R;

public final class ItemOrgInfoPictureOrVideoListitemBinding implements ViewBinding {
  /**
   * The root is typed as RatioFrameLayout rather than ConstraintLayout, and getRoot returns it
   * with that type.
   */
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final RoundImageView imageview;

  @NonNull
  public final ImageView playerView;

  private ItemOrgInfoPictureOrVideoListitemBinding(@NonNull RatioFrameLayout rootView,
      @NonNull RoundImageView imageview, @NonNull ImageView playerView) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrgInfoPictureOrVideoListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrgInfoPictureOrVideoListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_org_info_picture_or_video_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrgInfoPictureOrVideoListitemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imageview;
      RoundImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      // This is reached only when imageview was found, so if player_view is missing the exception
      // names player_view.
      id = R.id.player_view;
      ImageView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Both children exist here; the cast requires the root passed to bind to be a
      // RatioFrameLayout, or ClassCastException is thrown.
      return new ItemOrgInfoPictureOrVideoListitemBinding((RatioFrameLayout) rootView, imageview,
          playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
