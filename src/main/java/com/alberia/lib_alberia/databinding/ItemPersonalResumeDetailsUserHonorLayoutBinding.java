/*
 * Wraps a ConstraintLayout item with two TextViews and one LinearLayout in a holder of typed
 * references. Each inflate overload inflates the tree and forwards the root to bind. bind resolves
 * the three ids in order and either builds the holder or throws naming the first id it could not
 * find.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.lib_alberia.R;

public final class ItemPersonalResumeDetailsUserHonorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same R.id.honor_num_view constant as the success-case binding, so both bindings look
   * for a view with that id in their own layouts.
   */
  @NonNull
  public final TextView honorNumView;

  @NonNull
  public final TextView mMorePic;

  @NonNull
  public final LinearLayout personalHonorPhotoLayout;

  private ItemPersonalResumeDetailsUserHonorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView honorNumView, @NonNull TextView mMorePic,
      @NonNull LinearLayout personalHonorPhotoLayout) {
    this.rootView = rootView;
    this.honorNumView = honorNumView;
    this.mMorePic = mMorePic;
    this.personalHonorPhotoLayout = personalHonorPhotoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalResumeDetailsUserHonorLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the new tree unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalResumeDetailsUserHonorLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of parent, so bind always receives that
    // root; attaching happens below only on request.
    View root = inflater.inflate(R.layout.item_personal_resume_details_user_honor_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalResumeDetailsUserHonorLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // For example, if mMorePic is absent, honorNumView is found and then dropped, id is left as
    // R.id.mMorePic, and the thrown message names that id.
    missingId: {
      id = R.id.honor_num_view;
      TextView honorNumView = ViewBindings.findChildViewById(rootView, id);
      if (honorNumView == null) {
        break missingId;
      }

      id = R.id.mMorePic;
      TextView mMorePic = ViewBindings.findChildViewById(rootView, id);
      if (mMorePic == null) {
        break missingId;
      }

      id = R.id.personal_honor_photo_layout;
      LinearLayout personalHonorPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalHonorPhotoLayout == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemPersonalResumeDetailsUserHonorLayoutBinding((ConstraintLayout) rootView,
          honorNumView, mMorePic, personalHonorPhotoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
