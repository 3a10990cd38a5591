/*
 * Binds the item_grabbing_orders_push_listitem layout, a CardView root holding fourteen child
 * views: eleven TextViews, one TagTextView and two ImageViews. Both inflate overloads load the
 * layout and pass its root to bind, which is also usable on a root inflated elsewhere. bind looks
 * up the fourteen ids one after another, stops at the first one missing, and only calls the
 * private constructor once every lookup has returned a view. A finished binding therefore exposes
 * every child through a non-null public final field, and the root through getRoot.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.TagTextView;
import com.alberia.teacher.R;

public final class ItemGrabbingOrdersPushListitemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as CardView, so card-specific calls need no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView courseRewardView;

  @NonNull
  public final TextView endTimeView;

  @NonNull
  public final TextView firstTimeView;

  @NonNull
  public final TextView grabbingOrdersStatus;

  @NonNull
  public final TextView nextTimeView;

  @NonNull
  public final TextView nowGrabbingView;

  @NonNull
  public final TextView offlineAddressTipview;

  @NonNull
  public final TextView offlineAddressView;

  /**
   * Declared as TagTextView; a view of another class at order_tag_view makes bind throw
   * ClassCastException on assignment, not the missing-view error.
   */
  @NonNull
  public final TagTextView orderTagView;

  @NonNull
  public final TextView orderTitleTextview;

  @NonNull
  public final TextView ordernumView;

  @NonNull
  public final ImageView rightTipImageview;

  @NonNull
  public final ImageView teacherAvatarView;

  @NonNull
  public final TextView teacherNameView;

  /**
   * Takes the fourteen views in the same order bind finds them. Many share the TextView type, so
   * swapping two arguments would still compile but would attach fields to the wrong views.
   */
  private ItemGrabbingOrdersPushListitemBinding(@NonNull CardView rootView,
      @NonNull TextView courseRewardView, @NonNull TextView endTimeView,
      @NonNull TextView firstTimeView, @NonNull TextView grabbingOrdersStatus,
      @NonNull TextView nextTimeView, @NonNull TextView nowGrabbingView,
      @NonNull TextView offlineAddressTipview, @NonNull TextView offlineAddressView,
      @NonNull TagTextView orderTagView, @NonNull TextView orderTitleTextview,
      @NonNull TextView ordernumView, @NonNull ImageView rightTipImageview,
      @NonNull ImageView teacherAvatarView, @NonNull TextView teacherNameView) {
    this.rootView = rootView;
    this.courseRewardView = courseRewardView;
    this.endTimeView = endTimeView;
    this.firstTimeView = firstTimeView;
    this.grabbingOrdersStatus = grabbingOrdersStatus;
    this.nextTimeView = nextTimeView;
    this.nowGrabbingView = nowGrabbingView;
    this.offlineAddressTipview = offlineAddressTipview;
    this.offlineAddressView = offlineAddressView;
    this.orderTagView = orderTagView;
    this.orderTitleTextview = orderTitleTextview;
    this.ordernumView = ordernumView;
    this.rightTipImageview = rightTipImageview;
    this.teacherAvatarView = teacherAvatarView;
    this.teacherNameView = teacherNameView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrabbingOrdersPushListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the card's layout parameters are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrabbingOrdersPushListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this returns the card itself; a non-null parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.item_grabbing_orders_push_listitem, parent, false);
    // Attaching is done by hand; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrabbingOrdersPushListitemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported.
    int id;
    // id is overwritten just before each search, so at a break it names the view that failed. If
    // teacher_name_view alone is missing, thirteen lookups succeed and the message names
    // teacher_name_view. A missing course_reward_view stops at the first step, and no other id is
    // searched.
    missingId: {
      id = R.id.course_reward_view;
      // findChildViewById searches the card's children and their descendants, never the card
      // itself, so an id set on the root does not count.
      TextView courseRewardView = ViewBindings.findChildViewById(rootView, id);
      if (courseRewardView == null) {
        break missingId;
      }

      id = R.id.end_time_view;
      TextView endTimeView = ViewBindings.findChildViewById(rootView, id);
      if (endTimeView == null) {
        break missingId;
      }

      id = R.id.first_time_view;
      TextView firstTimeView = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeView == null) {
        break missingId;
      }

      id = R.id.grabbing_orders_status;
      TextView grabbingOrdersStatus = ViewBindings.findChildViewById(rootView, id);
      if (grabbingOrdersStatus == null) {
        break missingId;
      }

      id = R.id.next_time_view;
      TextView nextTimeView = ViewBindings.findChildViewById(rootView, id);
      if (nextTimeView == null) {
        break missingId;
      }

      id = R.id.now_grabbing_view;
      TextView nowGrabbingView = ViewBindings.findChildViewById(rootView, id);
      if (nowGrabbingView == null) {
        break missingId;
      }

      id = R.id.offline_address_tipview;
      TextView offlineAddressTipview = ViewBindings.findChildViewById(rootView, id);
      if (offlineAddressTipview == null) {
        break missingId;
      }

      id = R.id.offline_address_view;
      TextView offlineAddressView = ViewBindings.findChildViewById(rootView, id);
      if (offlineAddressView == null) {
        break missingId;
      }

      id = R.id.order_tag_view;
      TagTextView orderTagView = ViewBindings.findChildViewById(rootView, id);
      if (orderTagView == null) {
        break missingId;
      }

      id = R.id.order_title_textview;
      TextView orderTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (orderTitleTextview == null) {
        break missingId;
      }

      id = R.id.ordernum_view;
      TextView ordernumView = ViewBindings.findChildViewById(rootView, id);
      if (ordernumView == null) {
        break missingId;
      }

      id = R.id.right_tip_imageview;
      ImageView rightTipImageview = ViewBindings.findChildViewById(rootView, id);
      if (rightTipImageview == null) {
        break missingId;
      }

      id = R.id.teacher_avatar_view;
      ImageView teacherAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvatarView == null) {
        break missingId;
      }

      id = R.id.teacher_name_view;
      TextView teacherNameView = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a CardView.
      return new ItemGrabbingOrdersPushListitemBinding((CardView) rootView, courseRewardView,
          endTimeView, firstTimeView, grabbingOrdersStatus, nextTimeView, nowGrabbingView,
          offlineAddressTipview, offlineAddressView, orderTagView, orderTitleTextview,
          ordernumView, rightTipImageview, teacherAvatarView, teacherNameView);
    }
    // getResourceName turns the failing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
