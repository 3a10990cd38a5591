/*
 * Gives callers typed references to every view of the job position list item layout, so they can
 * fill a row without their own id lookups. Both inflate overloads build the view tree from the
 * layout resource and pass its root to bind. bind looks up each required child by id, throws at
 * the first one that is absent, and otherwise hands all twelve to the private constructor. The
 * root must be a ConstraintLayout, because bind casts it before storing it.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.CircleImageView;
import com.alberia.common.view.HorizontalScrollFlagView;
import com.alberia.teacher.R;

public final class ItemJobPositionListitemLayoutBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, so the ViewBinding contract gives callers the item's
   * top-level ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarImageview;

  @NonNull
  public final FrameLayout avatarImageviewLayout;

  @NonNull
  public final CircleImageView avatarImageviewTran;

  @NonNull
  public final TextView browserNumView;

  @NonNull
  public final TextView companyAddressView;

  @NonNull
  public final TextView contactNumView;

  @NonNull
  public final ImageView mIvLightTip;

  @NonNull
  public final TextView mTvLightspot;

  @NonNull
  public final TextView rewardView;

  @NonNull
  public final HorizontalScrollFlagView tagView;

  @NonNull
  public final TextView teacherNameTextview;

  @NonNull
  public final TextView titleTextview;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null; the constructor checks nothing itself.
   */
  private ItemJobPositionListitemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarImageview, @NonNull FrameLayout avatarImageviewLayout,
      @NonNull CircleImageView avatarImageviewTran, @NonNull TextView browserNumView,
      @NonNull TextView companyAddressView, @NonNull TextView contactNumView,
      @NonNull ImageView mIvLightTip, @NonNull TextView mTvLightspot, @NonNull TextView rewardView,
      @NonNull HorizontalScrollFlagView tagView, @NonNull TextView teacherNameTextview,
      @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.avatarImageview = avatarImageview;
    this.avatarImageviewLayout = avatarImageviewLayout;
    this.avatarImageviewTran = avatarImageviewTran;
    this.browserNumView = browserNumView;
    this.companyAddressView = companyAddressView;
    this.contactNumView = contactNumView;
    this.mIvLightTip = mIvLightTip;
    this.mTvLightspot = mTvLightspot;
    this.rewardView = rewardView;
    this.tagView = tagView;
    this.teacherNameTextview = teacherNameTextview;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJobPositionListitemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes get no parent to build layout params
    // from, so a caller that adds this view somewhere later must set params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJobPositionListitemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies layout params; the returned
    // root is then the item view itself and not the parent.
    View root = inflater.inflate(R.layout.item_job_position_listitem_layout, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw here if the layout resource lacks any of the twelve ids.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the twelve ids, such as an item view that was already
   * inflated. The lookups run in declaration order, so if both browser_num_view and reward_view
   * are absent, only browser_num_view is reported.
   */
  @NonNull
  public static ItemJobPositionListitemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block sends every failed lookup to one shared error path after it; the block
    // can't end normally, because its last statement returns.
    missingId: {
      id = R.id.avatar_imageview;
      CircleImageView avatarImageview = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageview == null) {
        break missingId;
      }

      id = R.id.avatar_imageview_layout;
      FrameLayout avatarImageviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageviewLayout == null) {
        break missingId;
      }

      id = R.id.avatar_imageview_tran;
      CircleImageView avatarImageviewTran = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageviewTran == null) {
        break missingId;
      }

      id = R.id.browser_num_view;
      TextView browserNumView = ViewBindings.findChildViewById(rootView, id);
      if (browserNumView == null) {
        break missingId;
      }

      id = R.id.company_address_view;
      TextView companyAddressView = ViewBindings.findChildViewById(rootView, id);
      if (companyAddressView == null) {
        break missingId;
      }

      id = R.id.contact_num_view;
      TextView contactNumView = ViewBindings.findChildViewById(rootView, id);
      if (contactNumView == null) {
        break missingId;
      }

      id = R.id.mIvLightTip;
      ImageView mIvLightTip = ViewBindings.findChildViewById(rootView, id);
      if (mIvLightTip == null) {
        break missingId;
      }

      id = R.id.mTvLightspot;
      TextView mTvLightspot = ViewBindings.findChildViewById(rootView, id);
      if (mTvLightspot == null) {
        break missingId;
      }

      id = R.id.reward_view;
      TextView rewardView = ViewBindings.findChildViewById(rootView, id);
      if (rewardView == null) {
        break missingId;
      }

      id = R.id.tag_view;
      HorizontalScrollFlagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.teacher_name_textview;
      TextView teacherNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameTextview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // child was found.
      return new ItemJobPositionListitemLayoutBinding((ConstraintLayout) rootView, avatarImageview,
          avatarImageviewLayout, avatarImageviewTran, browserNumView, companyAddressView,
          contactNumView, mIvLightTip, mTvLightspot, rewardView, tagView, teacherNameTextview,
          titleTextview);
    }
    // getResourceName returns the package:type/entry form, so a missing tag_view yields a message
    // ending in id/tag_view. Labels and variables have separate namespaces, so this local does not
    // clash with the label missingId.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
