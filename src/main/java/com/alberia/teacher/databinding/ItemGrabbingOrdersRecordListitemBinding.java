/*
 * Binds the views of one order-record list item whose root is a CardView, giving callers typed
 * references to fourteen child views. Callers either use one of the two inflate overloads, both of
 * which end in bind, or call bind directly on a view they have already inflated. bind resolves
 * each child by resource ID and builds the holder only after every child has been found, so a
 * returned binding never carries a null field. The references are fixed at construction and are
 * shared by everyone who holds the binding.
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

public final class ItemGrabbingOrdersRecordListitemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same view bind received, narrowed
   * to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView contactView;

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
  public final TextView offlineAddressTipview;

  @NonNull
  public final TextView offlineAddressView;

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
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemGrabbingOrdersRecordListitemBinding(@NonNull CardView rootView,
      @NonNull TextView contactView, @NonNull TextView courseRewardView,
      @NonNull TextView endTimeView, @NonNull TextView firstTimeView,
      @NonNull TextView grabbingOrdersStatus, @NonNull TextView nextTimeView,
      @NonNull TextView offlineAddressTipview, @NonNull TextView offlineAddressView,
      @NonNull TagTextView orderTagView, @NonNull TextView orderTitleTextview,
      @NonNull TextView ordernumView, @NonNull ImageView rightTipImageview,
      @NonNull ImageView teacherAvatarView, @NonNull TextView teacherNameView) {
    this.rootView = rootView;
    this.contactView = contactView;
    this.courseRewardView = courseRewardView;
    this.endTimeView = endTimeView;
    this.firstTimeView = firstTimeView;
    this.grabbingOrdersStatus = grabbingOrdersStatus;
    this.nextTimeView = nextTimeView;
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
  public static ItemGrabbingOrdersRecordListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrabbingOrdersRecordListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false and attaching is done by hand below, so here the parent
    // only supplies layout params; when attachToParent is true the parent must be non-null,
    // otherwise addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_grabbing_orders_record_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a layout that lacks a required view is already added to the
    // parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static ItemGrabbingOrdersRecordListitemBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names the first missing view; for example,
    // if contact_view is found but course_reward_view is not, id is R.id.course_reward_view when
    // the block exits.
    int id;
    missingId: {
      id = R.id.contact_view;
      TextView contactView = ViewBindings.findChildViewById(rootView, id);
      if (contactView == null) {
        break missingId;
      }

      id = R.id.course_reward_view;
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
      // findChildViewById is generic, so a view of another class under this ID fails with
      // ClassCastException at this assignment rather than with the missing-ID message.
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

      // Reached only when all fourteen lookups succeed; the cast requires the layout root to be a
      // CardView and throws ClassCastException otherwise.
      return new ItemGrabbingOrdersRecordListitemBinding((CardView) rootView, contactView,
          courseRewardView, endTimeView, firstTimeView, grabbingOrdersStatus, nextTimeView,
          offlineAddressTipview, offlineAddressView, orderTagView, orderTitleTextview, ordernumView,
          rightTipImageview, teacherAvatarView, teacherNameView);
    }
    // Reached only through a break; the numeric ID is turned into its package:id/entry resource
    // name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
