/*
 * Holds typed references to the views of the activity_grabbing_orders_item_details layout, so
 * callers can reach them without doing their own id lookups. A caller gets an instance from either
 * inflate overload, which inflates the layout and hands the root to bind, or by calling bind on a
 * view tree that is already inflated. bind resolves each child by id in a fixed order and builds
 * the nested top-view binding for item_layout. Only then does it call the private constructor, so
 * every view it looked up is non-null in the finished object. A missing child stops construction
 * with a NullPointerException that names its id.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.MyNestedScrollView;
import com.alberia.common.view.NormalTitleView;
import com.alberia.teacher.R;

/**
 * Instances are immutable: every reference is final and fixed at construction, and the root is
 * reachable only through getRoot.
 */
public final class ActivityGrabbingOrdersItemDetailsBinding implements ViewBinding {
  /**
   * The outer FrameLayout of the inflated layout; bind casts the given root to this type, so a
   * root of any other class fails with ClassCastException, and only after all children were found.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the stub itself; once the stub is inflated it leaves the view hierarchy and this
   * field still points at it, so use the View returned by inflate() to reach the inflated content.
   */
  @NonNull
  public final ViewStub authViewstub;

  @NonNull
  public final TextView bukexuqiuView;

  @NonNull
  public final Button contactButton;

  @NonNull
  public final MyNestedScrollView contentLayout;

  @NonNull
  public final TextView endTimeView;

  @NonNull
  public final TextView firstTimeView;

  @NonNull
  public final TextView grabbingView;

  /**
   * Nested binding for the view with id item_layout; bind finds that view as a plain View and then
   * wraps it with the nested binding's own bind.
   */
  @NonNull
  public final LayoutOrderItemDetailsTopViewBinding itemLayout;

  @NonNull
  public final TextView jiangkesuduView;

  @NonNull
  public final TextView nextTimeView;

  @NonNull
  public final TextView nianlingyaoqiuView;

  /**
   * Behaves like authViewstub: after inflation this reference points at a stub that no longer sits
   * in the hierarchy.
   */
  @NonNull
  public final ViewStub notAuthViewstub;

  @NonNull
  public final TextView offlineAddressTipview;

  @NonNull
  public final TextView offlineAddressView;

  @NonNull
  public final TextView ordernumView;

  @NonNull
  public final ConstraintLayout orgTipLayout;

  @NonNull
  public final TextView otherRemarkView;

  @NonNull
  public final TextView overflowView;

  @NonNull
  public final TextView publishTimeView;

  /**
   * Resolved from the id spelled scrollView, unlike the snake_case ids of the other fields, and
   * separate from contentLayout.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView shoukeleixingView;

  @NonNull
  public final TextView stuCharacterView;

  @NonNull
  public final TextView stuNameView;

  @NonNull
  public final TextView stuWenhuakeInfoView;

  @NonNull
  public final TextView teacherAddressView;

  @NonNull
  public final ImageView teacherAvatarView;

  @NonNull
  public final TextView teacherLevelView;

  @NonNull
  public final TextView teacherNameView;

  @NonNull
  public final TextView teacherSexView;

  @NonNull
  public final TextView tipview1;

  @NonNull
  public final NormalTitleView titleView;

  @NonNull
  public final FrameLayout topBgView;

  @NonNull
  public final TextView xingbiepianhaoView;

  /**
   * Only bind calls this, after every lookup has succeeded, and each argument is stored unchanged
   * in the field of the same name.
   */
  private ActivityGrabbingOrdersItemDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub authViewstub, @NonNull TextView bukexuqiuView,
      @NonNull Button contactButton, @NonNull MyNestedScrollView contentLayout,
      @NonNull TextView endTimeView, @NonNull TextView firstTimeView,
      @NonNull TextView grabbingView, @NonNull LayoutOrderItemDetailsTopViewBinding itemLayout,
      @NonNull TextView jiangkesuduView, @NonNull TextView nextTimeView,
      @NonNull TextView nianlingyaoqiuView, @NonNull ViewStub notAuthViewstub,
      @NonNull TextView offlineAddressTipview, @NonNull TextView offlineAddressView,
      @NonNull TextView ordernumView, @NonNull ConstraintLayout orgTipLayout,
      @NonNull TextView otherRemarkView, @NonNull TextView overflowView,
      @NonNull TextView publishTimeView, @NonNull NestedScrollView scrollView,
      @NonNull TextView shoukeleixingView, @NonNull TextView stuCharacterView,
      @NonNull TextView stuNameView, @NonNull TextView stuWenhuakeInfoView,
      @NonNull TextView teacherAddressView, @NonNull ImageView teacherAvatarView,
      @NonNull TextView teacherLevelView, @NonNull TextView teacherNameView,
      @NonNull TextView teacherSexView, @NonNull TextView tipview1,
      @NonNull NormalTitleView titleView, @NonNull FrameLayout topBgView,
      @NonNull TextView xingbiepianhaoView) {
    this.rootView = rootView;
    this.authViewstub = authViewstub;
    this.bukexuqiuView = bukexuqiuView;
    this.contactButton = contactButton;
    this.contentLayout = contentLayout;
    this.endTimeView = endTimeView;
    this.firstTimeView = firstTimeView;
    this.grabbingView = grabbingView;
    this.itemLayout = itemLayout;
    this.jiangkesuduView = jiangkesuduView;
    this.nextTimeView = nextTimeView;
    this.nianlingyaoqiuView = nianlingyaoqiuView;
    this.notAuthViewstub = notAuthViewstub;
    this.offlineAddressTipview = offlineAddressTipview;
    this.offlineAddressView = offlineAddressView;
    this.ordernumView = ordernumView;
    this.orgTipLayout = orgTipLayout;
    this.otherRemarkView = otherRemarkView;
    this.overflowView = overflowView;
    this.publishTimeView = publishTimeView;
    this.scrollView = scrollView;
    this.shoukeleixingView = shoukeleixingView;
    this.stuCharacterView = stuCharacterView;
    this.stuNameView = stuNameView;
    this.stuWenhuakeInfoView = stuWenhuakeInfoView;
    this.teacherAddressView = teacherAddressView;
    this.teacherAvatarView = teacherAvatarView;
    this.teacherLevelView = teacherLevelView;
    this.teacherNameView = teacherNameView;
    this.teacherSexView = teacherSexView;
    this.tipview1 = tipview1;
    this.titleView = titleView;
    this.topBgView = topBgView;
    this.xingbiepianhaoView = xingbiepianhaoView;
  }

  /**
   * Returns on every call the same FrameLayout that bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and the caller
   * decides where to attach it.
   */
  @NonNull
  public static ActivityGrabbingOrdersItemDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and false, so that overload's addView
    // branch is never reached from here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrabbingOrdersItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always done below, never by the inflater.
    View root = inflater.inflate(R.layout.activity_grabbing_orders_item_details, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException; the root is added before bind runs, so it stays attached even if bind
    // then throws for a missing child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source, not just inflate; children are checked in a fixed order, so
   * only the first absent id is reported even when several are missing.
   */
  @NonNull
  public static ActivityGrabbingOrdersItemDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; on the first missing one, leaves the block with its id.
    int id;
    // id is declared outside the labeled block so that its last value survives the break and names
    // the view that was not found.
    missingId: {
      id = R.id.auth_viewstub;
      ViewStub authViewstub = ViewBindings.findChildViewById(rootView, id);
      if (authViewstub == null) {
        break missingId;
      }

      id = R.id.bukexuqiu_view;
      TextView bukexuqiuView = ViewBindings.findChildViewById(rootView, id);
      if (bukexuqiuView == null) {
        break missingId;
      }

      id = R.id.contact_button;
      Button contactButton = ViewBindings.findChildViewById(rootView, id);
      if (contactButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      MyNestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      id = R.id.grabbing_view;
      TextView grabbingView = ViewBindings.findChildViewById(rootView, id);
      if (grabbingView == null) {
        break missingId;
      }

      id = R.id.item_layout;
      View itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }
      // Built right after the item_layout lookup and before the remaining lookups, so an exception
      // from the nested bind surfaces before any later id is checked.
      LayoutOrderItemDetailsTopViewBinding binditemLayout = LayoutOrderItemDetailsTopViewBinding.bind(itemLayout);

      id = R.id.jiangkesudu_view;
      TextView jiangkesuduView = ViewBindings.findChildViewById(rootView, id);
      if (jiangkesuduView == null) {
        break missingId;
      }

      id = R.id.next_time_view;
      TextView nextTimeView = ViewBindings.findChildViewById(rootView, id);
      if (nextTimeView == null) {
        break missingId;
      }

      id = R.id.nianlingyaoqiu_view;
      TextView nianlingyaoqiuView = ViewBindings.findChildViewById(rootView, id);
      if (nianlingyaoqiuView == null) {
        break missingId;
      }

      id = R.id.not_auth_viewstub;
      ViewStub notAuthViewstub = ViewBindings.findChildViewById(rootView, id);
      if (notAuthViewstub == null) {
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

      id = R.id.ordernum_view;
      TextView ordernumView = ViewBindings.findChildViewById(rootView, id);
      if (ordernumView == null) {
        break missingId;
      }

      id = R.id.org_tip_layout;
      ConstraintLayout orgTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (orgTipLayout == null) {
        break missingId;
      }

      id = R.id.other_remark_view;
      TextView otherRemarkView = ViewBindings.findChildViewById(rootView, id);
      if (otherRemarkView == null) {
        break missingId;
      }

      id = R.id.overflow_view;
      TextView overflowView = ViewBindings.findChildViewById(rootView, id);
      if (overflowView == null) {
        break missingId;
      }

      id = R.id.publish_time_view;
      TextView publishTimeView = ViewBindings.findChildViewById(rootView, id);
      if (publishTimeView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shoukeleixing_view;
      TextView shoukeleixingView = ViewBindings.findChildViewById(rootView, id);
      if (shoukeleixingView == null) {
        break missingId;
      }

      id = R.id.stu_character_view;
      TextView stuCharacterView = ViewBindings.findChildViewById(rootView, id);
      if (stuCharacterView == null) {
        break missingId;
      }

      id = R.id.stu_name_view;
      TextView stuNameView = ViewBindings.findChildViewById(rootView, id);
      if (stuNameView == null) {
        break missingId;
      }

      id = R.id.stu_wenhuake_info_view;
      TextView stuWenhuakeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (stuWenhuakeInfoView == null) {
        break missingId;
      }

      id = R.id.teacher_address_view;
      TextView teacherAddressView = ViewBindings.findChildViewById(rootView, id);
      if (teacherAddressView == null) {
        break missingId;
      }

      id = R.id.teacher_avatar_view;
      ImageView teacherAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvatarView == null) {
        break missingId;
      }

      id = R.id.teacher_level_view;
      TextView teacherLevelView = ViewBindings.findChildViewById(rootView, id);
      if (teacherLevelView == null) {
        break missingId;
      }

      id = R.id.teacher_name_view;
      TextView teacherNameView = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameView == null) {
        break missingId;
      }

      id = R.id.teacher_sex_view;
      TextView teacherSexView = ViewBindings.findChildViewById(rootView, id);
      if (teacherSexView == null) {
        break missingId;
      }

      id = R.id.tipview_1;
      TextView tipview1 = ViewBindings.findChildViewById(rootView, id);
      if (tipview1 == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.top_bg_view;
      FrameLayout topBgView = ViewBindings.findChildViewById(rootView, id);
      if (topBgView == null) {
        break missingId;
      }

      id = R.id.xingbiepianhao_view;
      TextView xingbiepianhaoView = ViewBindings.findChildViewById(rootView, id);
      if (xingbiepianhaoView == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the cast to FrameLayout is the last check
      // made.
      return new ActivityGrabbingOrdersItemDetailsBinding((FrameLayout) rootView, authViewstub,
          bukexuqiuView, contactButton, contentLayout, endTimeView, firstTimeView, grabbingView,
          binditemLayout, jiangkesuduView, nextTimeView, nianlingyaoqiuView, notAuthViewstub,
          offlineAddressTipview, offlineAddressView, ordernumView, orgTipLayout, otherRemarkView,
          overflowView, publishTimeView, scrollView, shoukeleixingView, stuCharacterView,
          stuNameView, stuWenhuakeInfoView, teacherAddressView, teacherAvatarView,
          teacherLevelView, teacherNameView, teacherSexView, tipview1, titleView, topBgView,
          xingbiepianhaoView);
    }
    // Example: if auth_viewstub and bukexuqiu_view exist but contact_button does not, id still
    // holds R.id.contact_button, and the message ends with its name in package:id/contact_button
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a layout-specific type, so
    // callers that want to catch it must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
