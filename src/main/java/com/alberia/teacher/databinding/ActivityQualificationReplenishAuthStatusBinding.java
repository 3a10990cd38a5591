/*
 * Binds the supplementary qualification status layout to 14 typed child views plus a LinearLayout
 * root. The inflate methods build the tree from the layout resource and hand it to bind, which
 * looks up each id in a fixed order and builds the binding only after every lookup succeeded. The
 * first absent id ends the lookup chain and is reported in a NullPointerException, so a
 * constructed binding always has all fields non-null.
 */
package com.alberia.teacher.databinding;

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

import com.alberia.common.view.LeftRightTipTextView;
import com.alberia.common.view.NormalTitleView;
import com.alberia.teacher.R;

@SuppressWarnings("all")
public final class ActivityQualificationReplenishAuthStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idnumTipView;

  /**
   * Custom LeftRightTipTextView from the common view module; only its type is fixed here, its
   * behaviour is defined in that class.
   */
  @NonNull
  public final LeftRightTipTextView mCationType;

  /**
   * ConstraintLayout container; because it is a required child it must be present in the layout
   * file whatever its visibility.
   */
  @NonNull
  public final ConstraintLayout mClFailt;

  @NonNull
  public final ImageView mIvCationImg;

  @NonNull
  public final TextView mTvFailReason;

  @NonNull
  public final TextView mTvRemark;

  @NonNull
  public final TextView nameTipView;

  @NonNull
  public final View spaceview1;

  @NonNull
  public final ImageView statusImgview;

  @NonNull
  public final TextView statusTextview1;

  @NonNull
  public final TextView statusTextview3;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final NormalTitleView titleView;

  @NonNull
  public final View topSpaceline;

  /**
   * Private so the only route to an instance is bind, which supplies references already checked
   * for null.
   */
  private ActivityQualificationReplenishAuthStatusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idnumTipView, @NonNull LeftRightTipTextView mCationType,
      @NonNull ConstraintLayout mClFailt, @NonNull ImageView mIvCationImg,
      @NonNull TextView mTvFailReason, @NonNull TextView mTvRemark, @NonNull TextView nameTipView,
      @NonNull View spaceview1, @NonNull ImageView statusImgview, @NonNull TextView statusTextview1,
      @NonNull TextView statusTextview3, @NonNull TextView submitButton,
      @NonNull NormalTitleView titleView, @NonNull View topSpaceline) {
    this.rootView = rootView;
    this.idnumTipView = idnumTipView;
    this.mCationType = mCationType;
    this.mClFailt = mClFailt;
    this.mIvCationImg = mIvCationImg;
    this.mTvFailReason = mTvFailReason;
    this.mTvRemark = mTvRemark;
    this.nameTipView = nameTipView;
    this.spaceview1 = spaceview1;
    this.statusImgview = statusImgview;
    this.statusTextview1 = statusTextview1;
    this.statusTextview3 = statusTextview3;
    this.submitButton = submitButton;
    this.titleView = titleView;
    this.topSpaceline = topSpaceline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQualificationReplenishAuthStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the returned root has default layout params until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQualificationReplenishAuthStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be derived from it; actual attachment is left
    // to the addView below.
    View root = inflater.inflate(R.layout.activity_qualification_replenish_auth_status, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a LinearLayout; any other type throws ClassCastException when the
   * binding is constructed.
   */
  @NonNull
  public static ActivityQualificationReplenishAuthStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.idnum_tip_view;
      TextView idnumTipView = ViewBindings.findChildViewById(rootView, id);
      if (idnumTipView == null) {
        break missingId;
      }

      // A view under this id that is not a LeftRightTipTextView fails with ClassCastException at
      // this assignment, not with the missing-view error.
      id = R.id.mCationType;
      LeftRightTipTextView mCationType = ViewBindings.findChildViewById(rootView, id);
      if (mCationType == null) {
        break missingId;
      }

      id = R.id.mClFailt;
      ConstraintLayout mClFailt = ViewBindings.findChildViewById(rootView, id);
      if (mClFailt == null) {
        break missingId;
      }

      id = R.id.mIvCationImg;
      ImageView mIvCationImg = ViewBindings.findChildViewById(rootView, id);
      if (mIvCationImg == null) {
        break missingId;
      }

      id = R.id.mTvFailReason;
      TextView mTvFailReason = ViewBindings.findChildViewById(rootView, id);
      if (mTvFailReason == null) {
        break missingId;
      }

      id = R.id.mTvRemark;
      TextView mTvRemark = ViewBindings.findChildViewById(rootView, id);
      if (mTvRemark == null) {
        break missingId;
      }

      id = R.id.name_tip_view;
      TextView nameTipView = ViewBindings.findChildViewById(rootView, id);
      if (nameTipView == null) {
        break missingId;
      }

      id = R.id.spaceview1;
      View spaceview1 = ViewBindings.findChildViewById(rootView, id);
      if (spaceview1 == null) {
        break missingId;
      }

      id = R.id.status_imgview;
      ImageView statusImgview = ViewBindings.findChildViewById(rootView, id);
      if (statusImgview == null) {
        break missingId;
      }

      id = R.id.status_textview1;
      TextView statusTextview1 = ViewBindings.findChildViewById(rootView, id);
      if (statusTextview1 == null) {
        break missingId;
      }

      id = R.id.status_textview3;
      TextView statusTextview3 = ViewBindings.findChildViewById(rootView, id);
      if (statusTextview3 == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_spaceline;
      View topSpaceline = ViewBindings.findChildViewById(rootView, id);
      if (topSpaceline == null) {
        break missingId;
      }

      // Reached only when all 14 lookups found their views; the cast matches the LinearLayout root
      // field.
      return new ActivityQualificationReplenishAuthStatusBinding((LinearLayout) rootView,
          idnumTipView, mCationType, mClFailt, mIvCationImg, mTvFailReason, mTvRemark, nameTipView,
          spaceview1, statusImgview, statusTextview1, statusTextview3, submitButton, titleView,
          topSpaceline);
    }
    // id holds the id whose lookup returned null, and getResourceName renders it as
    // package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
