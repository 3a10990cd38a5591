/*
 * Binds the views of the layout viewstub_layout_home_userinfo_normal_teacher to typed final
 * fields. Both inflate overloads inflate that layout and hand its root to bind. bind looks up
 * twelve required descendants by id in a fixed order and builds the binding only when all of them
 * are present. A missing id stops the search and raises a NullPointerException that names it.
 * Callers that inflate the layout some other way can pass the resulting root straight to bind.
 */
package com.alberia.teacher.databinding;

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

import com.alberia.teacher.R;

/**
 * Wraps one inflated tree: the root LinearLayout, plus ten TextViews and two ConstraintLayouts
 * found beneath it.
 */
public final class ViewstubLayoutHomeUserinfoNormalTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aptitudeAuthStatusItemview;

  /**
   * bgView2 and tipLayout1 are ConstraintLayout containers, so if the layout changes either to
   * another view class, this type and the variable type in bind must change with it, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout bgView2;

  @NonNull
  public final TextView courseStatusItemview;

  @NonNull
  public final TextView examStatusItemview;

  @NonNull
  public final TextView experienceStatusItemview;

  @NonNull
  public final TextView kuaisuKaikeView;

  @NonNull
  public final TextView liveManageView;

  @NonNull
  public final TextView myAlbumItemview;

  @NonNull
  public final TextView myKebiaoView;

  @NonNull
  public final TextView rateOfFlowView;

  @NonNull
  public final ConstraintLayout tipLayout1;

  @NonNull
  public final TextView tipview2;

  /**
   * Private, and called only by bind after each of the twelve views has been checked, so no field
   * can be null.
   */
  private ViewstubLayoutHomeUserinfoNormalTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aptitudeAuthStatusItemview, @NonNull ConstraintLayout bgView2,
      @NonNull TextView courseStatusItemview, @NonNull TextView examStatusItemview,
      @NonNull TextView experienceStatusItemview, @NonNull TextView kuaisuKaikeView,
      @NonNull TextView liveManageView, @NonNull TextView myAlbumItemview,
      @NonNull TextView myKebiaoView, @NonNull TextView rateOfFlowView,
      @NonNull ConstraintLayout tipLayout1, @NonNull TextView tipview2) {
    this.rootView = rootView;
    this.aptitudeAuthStatusItemview = aptitudeAuthStatusItemview;
    this.bgView2 = bgView2;
    this.courseStatusItemview = courseStatusItemview;
    this.examStatusItemview = examStatusItemview;
    this.experienceStatusItemview = experienceStatusItemview;
    this.kuaisuKaikeView = kuaisuKaikeView;
    this.liveManageView = liveManageView;
    this.myAlbumItemview = myAlbumItemview;
    this.myKebiaoView = myKebiaoView;
    this.rateOfFlowView = rateOfFlowView;
    this.tipLayout1 = tipLayout1;
    this.tipview2 = tipview2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root itself, not any parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static ViewstubLayoutHomeUserinfoNormalTeacherBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which leaves the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubLayoutHomeUserinfoNormalTeacherBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so that inflate returns the layout root instead of parent,
    // and addView then attaches it; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.viewstub_layout_home_userinfo_normal_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubLayoutHomeUserinfoNormalTeacherBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Order matters only for error reporting, because lookups go alphabetically by id name and the
    // first null ends the block. For example, if both live_manage_view and tip_layout1 are
    // missing, the block breaks after six successful lookups with id set to R.id.live_manage_view,
    // and tip_layout1 is never looked up.
    missingId: {
      id = R.id.aptitude_auth_status_itemview;
      TextView aptitudeAuthStatusItemview = ViewBindings.findChildViewById(rootView, id);
      if (aptitudeAuthStatusItemview == null) {
        break missingId;
      }

      id = R.id.bg_view_2;
      ConstraintLayout bgView2 = ViewBindings.findChildViewById(rootView, id);
      if (bgView2 == null) {
        break missingId;
      }

      id = R.id.course_status_itemview;
      TextView courseStatusItemview = ViewBindings.findChildViewById(rootView, id);
      if (courseStatusItemview == null) {
        break missingId;
      }

      id = R.id.exam_status_itemview;
      TextView examStatusItemview = ViewBindings.findChildViewById(rootView, id);
      if (examStatusItemview == null) {
        break missingId;
      }

      id = R.id.experience_status_itemview;
      TextView experienceStatusItemview = ViewBindings.findChildViewById(rootView, id);
      if (experienceStatusItemview == null) {
        break missingId;
      }

      id = R.id.kuaisu_kaike_view;
      TextView kuaisuKaikeView = ViewBindings.findChildViewById(rootView, id);
      if (kuaisuKaikeView == null) {
        break missingId;
      }

      id = R.id.live_manage_view;
      TextView liveManageView = ViewBindings.findChildViewById(rootView, id);
      if (liveManageView == null) {
        break missingId;
      }

      id = R.id.my_album_itemview;
      TextView myAlbumItemview = ViewBindings.findChildViewById(rootView, id);
      if (myAlbumItemview == null) {
        break missingId;
      }

      id = R.id.my_kebiao_view;
      TextView myKebiaoView = ViewBindings.findChildViewById(rootView, id);
      if (myKebiaoView == null) {
        break missingId;
      }

      id = R.id.rate_of_flow_view;
      TextView rateOfFlowView = ViewBindings.findChildViewById(rootView, id);
      if (rateOfFlowView == null) {
        break missingId;
      }

      id = R.id.tip_layout1;
      ConstraintLayout tipLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tipLayout1 == null) {
        break missingId;
      }

      id = R.id.tipview_2;
      TextView tipview2 = ViewBindings.findChildViewById(rootView, id);
      if (tipview2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ViewstubLayoutHomeUserinfoNormalTeacherBinding((LinearLayout) rootView,
          aptitudeAuthStatusItemview, bgView2, courseStatusItemview, examStatusItemview,
          experienceStatusItemview, kuaisuKaikeView, liveManageView, myAlbumItemview, myKebiaoView,
          rateOfFlowView, tipLayout1, tipview2);
    }
    // Runs only after a break, while id still holds the failing id, which getResourceName converts
    // to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
