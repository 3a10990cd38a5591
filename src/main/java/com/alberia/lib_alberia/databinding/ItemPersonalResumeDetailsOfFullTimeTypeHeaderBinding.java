/*
 * Wraps a header item layout, a ConstraintLayout root with ten required children of mixed types:
 * image views, text views, a LinearLayout, a plain View and a CustomDispatchClickTextView. inflate
 * builds the view tree and hands its root to bind, and bind can also be called on a root inflated
 * elsewhere. bind checks the ten ids in a fixed order. It builds the holder only when all are
 * present and otherwise reports the first absent id. The holder stores the views it was given and
 * keeps no other state.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.alberia.common.view.CustomDispatchClickTextView;
import com.alberia.lib_alberia.R;

public final class ItemPersonalResumeDetailsOfFullTimeTypeHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete type, so callers need no cast to reach ConstraintLayout
   * methods.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImageview;

  /**
   * Declared with the CustomDispatchClickTextView class, so bind accepts only that class or a
   * subclass under edit_personal_advantage_view.
   */
  @NonNull
  public final CustomDispatchClickTextView editPersonalAdvantageView;

  @NonNull
  public final ImageView mSex;

  @NonNull
  public final TextView mTvAuth;

  @NonNull
  public final TextView personalAdvantageView;

  /**
   * Typed as plain View, so a view of any class under the spaceview id satisfies bind.
   */
  @NonNull
  public final View spaceview;

  @NonNull
  public final TextView userJobstateView;

  @NonNull
  public final TextView usernameView;

  /**
   * bind looks up this layout and usernameView by separate ids and does not check how they are
   * nested.
   */
  @NonNull
  public final LinearLayout usernameViewLayout;

  @NonNull
  public final TextView usertagView;

  private ItemPersonalResumeDetailsOfFullTimeTypeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarImageview,
      @NonNull CustomDispatchClickTextView editPersonalAdvantageView, @NonNull ImageView mSex,
      @NonNull TextView mTvAuth, @NonNull TextView personalAdvantageView, @NonNull View spaceview,
      @NonNull TextView userJobstateView, @NonNull TextView usernameView,
      @NonNull LinearLayout usernameViewLayout, @NonNull TextView usertagView) {
    this.rootView = rootView;
    this.avatarImageview = avatarImageview;
    this.editPersonalAdvantageView = editPersonalAdvantageView;
    this.mSex = mSex;
    this.mTvAuth = mTvAuth;
    this.personalAdvantageView = personalAdvantageView;
    this.spaceview = spaceview;
    this.userJobstateView = userJobstateView;
    this.usernameView = usernameView;
    this.usernameViewLayout = usernameViewLayout;
    this.usertagView = usertagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalResumeDetailsOfFullTimeTypeHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Detached shortcut: no parent supplies LayoutParams, and the result is not added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalResumeDetailsOfFullTimeTypeHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout_ attributes on the root resolve against it; false keeps
    // the returned view the layout root, and the optional attach follows as a separate step.
    View root = inflater.inflate(R.layout.item_personal_resume_details_of_full_time_type_header, parent, false);
    if (attachToParent) {
      // Only reached when the caller asks to attach, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalResumeDetailsOfFullTimeTypeHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Lookups run in field order from avatar_imageview to usertag_view. If both mSex and mTvAuth
    // were absent, id would hold R.id.mSex when the block ends, because the break at the first
    // failure skips every later check.
    missingId: {
      id = R.id.avatar_imageview;
      ShapeableImageView avatarImageview = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageview == null) {
        break missingId;
      }

      id = R.id.edit_personal_advantage_view;
      CustomDispatchClickTextView editPersonalAdvantageView = ViewBindings.findChildViewById(rootView, id);
      if (editPersonalAdvantageView == null) {
        break missingId;
      }

      id = R.id.mSex;
      ImageView mSex = ViewBindings.findChildViewById(rootView, id);
      if (mSex == null) {
        break missingId;
      }

      id = R.id.mTvAuth;
      TextView mTvAuth = ViewBindings.findChildViewById(rootView, id);
      if (mTvAuth == null) {
        break missingId;
      }

      id = R.id.personal_advantage_view;
      TextView personalAdvantageView = ViewBindings.findChildViewById(rootView, id);
      if (personalAdvantageView == null) {
        break missingId;
      }

      id = R.id.spaceview;
      View spaceview = ViewBindings.findChildViewById(rootView, id);
      if (spaceview == null) {
        break missingId;
      }

      id = R.id.user_jobstate_view;
      TextView userJobstateView = ViewBindings.findChildViewById(rootView, id);
      if (userJobstateView == null) {
        break missingId;
      }

      id = R.id.username_view;
      TextView usernameView = ViewBindings.findChildViewById(rootView, id);
      if (usernameView == null) {
        break missingId;
      }

      id = R.id.username_view_layout;
      LinearLayout usernameViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameViewLayout == null) {
        break missingId;
      }

      id = R.id.usertag_view;
      TextView usertagView = ViewBindings.findChildViewById(rootView, id);
      if (usertagView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemPersonalResumeDetailsOfFullTimeTypeHeaderBinding((ConstraintLayout) rootView,
          avatarImageview, editPersonalAdvantageView, mSex, mTvAuth, personalAdvantageView, spaceview,
          userJobstateView, usernameView, usernameViewLayout, usertagView);
    }
    // getResourceName turns the int id into its package:type/entry form, so the error names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
