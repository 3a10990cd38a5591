/*
 * Gives typed access to the avatar layout: a FrameLayout root holding a square image view and a
 * title view. Inflation and binding share one path, since both inflate methods finish in bind, and
 * the private constructor runs only once both views have been found.
 */
package com.alberia.teacher.databinding;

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
import com.alberia.teacher.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs; the
    // manual addView below attaches it only when asked, and then parent must not be null.
    @NonNull View root = inflater.inflate(R.layout.activity_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The avatar image is checked before the title view, so when both are missing the message
      // names avatar_imageview.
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

      // The root must be a FrameLayout for this cast to succeed.
      return new ActivityAvatarBinding((FrameLayout) rootView, avatarImageview, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
