/*
 * Turns the activity_avatar layout into typed references to a SquareImageView and a title view
 * under a FrameLayout root. inflate creates the tree and calls bind, which resolves both children.
 * It returns a binding only when both are found; otherwise it throws NullPointerException naming
 * the first absent id.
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
import com.alberia.common.view.SquareImageView;
import com.alberia.lib_alberia.R;

public final class ActivityAvatarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SquareImageView avatarImageview;

  @NonNull
  public final NormalTitleView titleView;

  private ActivityAvatarBinding(@NonNull FrameLayout rootView,
      @NonNull SquareImageView avatarImageview, @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.avatarImageview = avatarImageview;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, never by the inflater. A true attachToParent with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // avatar_imageview is checked before title_view, so when both are absent the error names
    // avatar_imageview.
    missingId: {
      id = R.id.avatar_imageview;
      SquareImageView avatarImageview = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageview == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root element makes this cast throw
      // ClassCastException.
      return new ActivityAvatarBinding((FrameLayout) rootView, avatarImageview, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
