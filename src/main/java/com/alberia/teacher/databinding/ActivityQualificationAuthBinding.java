/*
 * Binds the activity_qualification_auth layout, whose LinearLayout root holds fifteen required
 * children. These are a progress view, an info FrameLayout, three step images, four step views
 * typed only as View, three step labels, next and previous TextViews, and a title view. The
 * inflate overloads create the tree and then call bind, which can also be given an existing root.
 * bind checks the children one at a time in id-name order and returns a binding only when all
 * fifteen exist; the first missing one causes a NullPointerException naming that id.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.teacher.R;
import com.alberia.teacher.personal.customview.AuthProgressTipView;

public final class ActivityQualificationAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AuthProgressTipView authProgress;

  @NonNull
  public final FrameLayout infoLayout;

  @NonNull
  public final ImageView mIvStep1;

  @NonNull
  public final ImageView mIvStep2;

  @NonNull
  public final ImageView mIvStep3;

  /**
   * Declared as plain View, so bind accepts any view class for this id, and the same holds for
   * mIvStepP2 through mIvStepP4; callers get only View methods without a cast.
   */
  @NonNull
  public final View mIvStepP1;

  @NonNull
  public final View mIvStepP2;

  @NonNull
  public final View mIvStepP3;

  @NonNull
  public final View mIvStepP4;

  @NonNull
  public final TextView mTvStep1;

  @NonNull
  public final TextView mTvStep2;

  @NonNull
  public final TextView mTvStep3;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView previousButton;

  @NonNull
  public final NormalTitleView titleView;

  /**
   * Private; bind is the only caller and passes arguments in field order, so swapping two
   * same-typed arguments such as mTvStep1 and mTvStep2 would compile but bind the wrong views.
   */
  private ActivityQualificationAuthBinding(@NonNull LinearLayout rootView,
      @NonNull AuthProgressTipView authProgress, @NonNull FrameLayout infoLayout,
      @NonNull ImageView mIvStep1, @NonNull ImageView mIvStep2, @NonNull ImageView mIvStep3,
      @NonNull View mIvStepP1, @NonNull View mIvStepP2, @NonNull View mIvStepP3,
      @NonNull View mIvStepP4, @NonNull TextView mTvStep1, @NonNull TextView mTvStep2,
      @NonNull TextView mTvStep3, @NonNull TextView nextButton, @NonNull TextView previousButton,
      @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.authProgress = authProgress;
    this.infoLayout = infoLayout;
    this.mIvStep1 = mIvStep1;
    this.mIvStep2 = mIvStep2;
    this.mIvStep3 = mIvStep3;
    this.mIvStepP1 = mIvStepP1;
    this.mIvStepP2 = mIvStepP2;
    this.mIvStepP3 = mIvStepP3;
    this.mIvStepP4 = mIvStepP4;
    this.mTvStep1 = mTvStep1;
    this.mTvStep2 = mTvStep2;
    this.mTvStep3 = mTvStep3;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQualificationAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQualificationAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; the parent, if any, only
    // provides layout params, and attaching is handled by addView below.
    View root = inflater.inflate(R.layout.activity_qualification_auth, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQualificationAuthBinding bind(@NonNull View rootView) {
    // Tracks the id under search; each step updates it before the lookup, so a break leaves the
    // failing id here.
    int id;
    // Success returns from inside the block, and any break falls through to the throw. With
    // fifteen ordered checks, only the earliest missing id is reported: mIvStep2 is named even
    // when previous_button is also absent.
    missingId: {
      id = R.id.auth_progress;
      // findChildViewById is generic, so the assignment casts to the declared type; a view with
      // this id that is not an AuthProgressTipView throws ClassCastException instead of taking the
      // null branch.
      AuthProgressTipView authProgress = ViewBindings.findChildViewById(rootView, id);
      if (authProgress == null) {
        break missingId;
      }

      id = R.id.info_layout;
      FrameLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.mIvStep1;
      ImageView mIvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (mIvStep1 == null) {
        break missingId;
      }

      id = R.id.mIvStep2;
      ImageView mIvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (mIvStep2 == null) {
        break missingId;
      }

      id = R.id.mIvStep3;
      ImageView mIvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (mIvStep3 == null) {
        break missingId;
      }

      id = R.id.mIvStepP1;
      View mIvStepP1 = ViewBindings.findChildViewById(rootView, id);
      if (mIvStepP1 == null) {
        break missingId;
      }

      id = R.id.mIvStepP2;
      View mIvStepP2 = ViewBindings.findChildViewById(rootView, id);
      if (mIvStepP2 == null) {
        break missingId;
      }

      id = R.id.mIvStepP3;
      View mIvStepP3 = ViewBindings.findChildViewById(rootView, id);
      if (mIvStepP3 == null) {
        break missingId;
      }

      id = R.id.mIvStepP4;
      View mIvStepP4 = ViewBindings.findChildViewById(rootView, id);
      if (mIvStepP4 == null) {
        break missingId;
      }

      id = R.id.mTvStep1;
      TextView mTvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (mTvStep1 == null) {
        break missingId;
      }

      id = R.id.mTvStep2;
      TextView mTvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (mTvStep2 == null) {
        break missingId;
      }

      id = R.id.mTvStep3;
      TextView mTvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (mTvStep3 == null) {
        break missingId;
      }

      id = R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.previous_button;
      TextView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new ActivityQualificationAuthBinding((LinearLayout) rootView, authProgress, infoLayout,
          mIvStep1, mIvStep2, mIvStep3, mIvStepP1, mIvStepP2, mIvStepP3, mIvStepP4, mTvStep1,
          mTvStep2, mTvStep3, nextButton, previousButton, titleView);
    }
    // Turns the int id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
