/*
 * Turns one inflated layout, whose root is a ConstraintLayout, into an object that holds thirty of
 * the views under that root as public final fields, so callers can reach them without repeated
 * lookups. Both inflate overloads inflate the layout resource and hand its root to bind, and bind
 * can also be called directly on a view that was already inflated. bind resolves each id in a
 * fixed order. It then either builds the instance through the private constructor or throws on the
 * first id it cannot find. Every field is assigned once in the constructor, so each reference
 * stays the same view for the life of the object.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.LeftRightTipTextView;
import com.alberia.common.view.TagTextView;
import com.alberia.lib_alberia.R;
import com.alberia.lib_alberia.customview.LessonOrderItemCountDownTextView;

/**
 * Instances come only from bind through the private constructor, so any instance that exists has
 * all thirty views present.
 */
public final class ItemLessonOrderItemDetailsHeaderLayout2Binding implements ViewBinding {
  /**
   * This is the root passed to bind, the same view that every child lookup searched under, and it
   * is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView browserNumView;

  @NonNull
  public final TextView contactNumView;

  @NonNull
  public final LessonOrderItemCountDownTextView countDownView;

  @NonNull
  public final LeftRightTipTextView courseAddressView;

  @NonNull
  public final LeftRightTipTextView courseFreeTimeView;

  @NonNull
  public final LeftRightTipTextView courseStartTimeView;

  @NonNull
  public final LeftRightTipTextView demandlistRequireView;

  @NonNull
  public final TextView itemTitleView;

  @NonNull
  public final TextView jobDescribeTipview;

  @NonNull
  public final TextView keShiPTimes;

  /**
   * Held as a TextView, while mPosOpenLayout below is held as a ConstraintLayout, so each field
   * offers only the API of its declared type.
   */
  @NonNull
  public final TextView mPosCloseLayout;

  @NonNull
  public final ConstraintLayout mPosOpenLayout;

  @NonNull
  public final TextView mTvChat;

  @NonNull
  public final TextView mTvJobAndCom;

  @NonNull
  public final TextView mTvTeacherInfoTitle1;

  @NonNull
  public final TextView mTvTeacherInfoTitle2;

  @NonNull
  public final TextView orderNumView;

  @NonNull
  public final TextView rewardView;

  /**
   * spaceview and spaceview2 are held as plain View, so only base View operations such as
   * visibility are available on them without a cast.
   */
  @NonNull
  public final View spaceview;

  @NonNull
  public final View spaceview2;

  @NonNull
  public final TagTextView tagsView;

  @NonNull
  public final ImageView teacherAvatarView;

  @NonNull
  public final LeftRightTipTextView teacherEducationView;

  @NonNull
  public final TextView teacherExperienceView;

  @NonNull
  public final TextView teacherNameTextview;

  @NonNull
  public final LeftRightTipTextView teacherSexView;

  @NonNull
  public final TextView teacherStyleView;

  @NonNull
  public final TextView tipview1;

  @NonNull
  public final TextView tipview2;

  @NonNull
  public final TextView tipview3;

  /**
   * Only bind calls this, passing views in parameter order; because many parameters share the
   * TextView type, swapping two arguments would still compile and bind the wrong views.
   */
  private ItemLessonOrderItemDetailsHeaderLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView browserNumView, @NonNull TextView contactNumView,
      @NonNull LessonOrderItemCountDownTextView countDownView,
      @NonNull LeftRightTipTextView courseAddressView,
      @NonNull LeftRightTipTextView courseFreeTimeView,
      @NonNull LeftRightTipTextView courseStartTimeView,
      @NonNull LeftRightTipTextView demandlistRequireView, @NonNull TextView itemTitleView,
      @NonNull TextView jobDescribeTipview, @NonNull TextView keShiPTimes,
      @NonNull TextView mPosCloseLayout, @NonNull ConstraintLayout mPosOpenLayout,
      @NonNull TextView mTvChat, @NonNull TextView mTvJobAndCom,
      @NonNull TextView mTvTeacherInfoTitle1, @NonNull TextView mTvTeacherInfoTitle2,
      @NonNull TextView orderNumView, @NonNull TextView rewardView, @NonNull View spaceview,
      @NonNull View spaceview2, @NonNull TagTextView tagsView,
      @NonNull ImageView teacherAvatarView, @NonNull LeftRightTipTextView teacherEducationView,
      @NonNull TextView teacherExperienceView, @NonNull TextView teacherNameTextview,
      @NonNull LeftRightTipTextView teacherSexView, @NonNull TextView teacherStyleView,
      @NonNull TextView tipview1, @NonNull TextView tipview2, @NonNull TextView tipview3) {
    this.rootView = rootView;
    this.browserNumView = browserNumView;
    this.contactNumView = contactNumView;
    this.countDownView = countDownView;
    this.courseAddressView = courseAddressView;
    this.courseFreeTimeView = courseFreeTimeView;
    this.courseStartTimeView = courseStartTimeView;
    this.demandlistRequireView = demandlistRequireView;
    this.itemTitleView = itemTitleView;
    this.jobDescribeTipview = jobDescribeTipview;
    this.keShiPTimes = keShiPTimes;
    this.mPosCloseLayout = mPosCloseLayout;
    this.mPosOpenLayout = mPosOpenLayout;
    this.mTvChat = mTvChat;
    this.mTvJobAndCom = mTvJobAndCom;
    this.mTvTeacherInfoTitle1 = mTvTeacherInfoTitle1;
    this.mTvTeacherInfoTitle2 = mTvTeacherInfoTitle2;
    this.orderNumView = orderNumView;
    this.rewardView = rewardView;
    this.spaceview = spaceview;
    this.spaceview2 = spaceview2;
    this.tagsView = tagsView;
    this.teacherAvatarView = teacherAvatarView;
    this.teacherEducationView = teacherEducationView;
    this.teacherExperienceView = teacherExperienceView;
    this.teacherNameTextview = teacherNameTextview;
    this.teacherSexView = teacherSexView;
    this.teacherStyleView = teacherStyleView;
    this.tipview1 = tipview1;
    this.tipview2 = tipview2;
    this.tipview3 = tipview3;
  }

  /**
   * Returns the root stored at construction, narrowed to ConstraintLayout from the ViewBinding
   * return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params from; use this
   * when the caller adds the view somewhere itself.
   */
  @NonNull
  public static ItemLessonOrderItemDetailsHeaderLayout2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ItemLessonOrderItemDetailsHeaderLayout2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be built from it, while attach stays false so
    // the inflater returns the layout's own root rather than parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_lesson_order_item_details_header_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is missing, bind throws right after inflation, and when attachToParent was
    // true the root has by then already been added to parent.
    return bind(root);
  }

  /**
   * Every lookup goes through ViewBindings.findChildViewById on the views under rootView, and the
   * method never returns null: it returns a fully populated binding or throws.
   */
  @NonNull
  public static ItemLessonOrderItemDetailsHeaderLayout2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block and jumps straight to the throw below, and
    // the return at the end of the block is the only normal exit.
    missingId: {
      // id is overwritten before each lookup, so at any break it holds exactly the id that failed,
      // never one found earlier.
      id = R.id.browser_num_view;
      TextView browserNumView = ViewBindings.findChildViewById(rootView, id);
      if (browserNumView == null) {
        break missingId;
      }

      id = R.id.contact_num_view;
      TextView contactNumView = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first null: if browser_num_view is found but contact_num_view is not,
      // the break happens here, count_down_view and the rest are never searched, and the exception
      // names contact_num_view.
      if (contactNumView == null) {
        break missingId;
      }

      id = R.id.count_down_view;
      // The lookup result is assigned to the declared view class, so if this id sat on a view of
      // another class the assignment would throw ClassCastException instead of taking the
      // missing-id path.
      LessonOrderItemCountDownTextView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.course_address_view;
      LeftRightTipTextView courseAddressView = ViewBindings.findChildViewById(rootView, id);
      if (courseAddressView == null) {
        break missingId;
      }

      id = R.id.course_free_time_view;
      LeftRightTipTextView courseFreeTimeView = ViewBindings.findChildViewById(rootView, id);
      if (courseFreeTimeView == null) {
        break missingId;
      }

      id = R.id.course_start_time_view;
      LeftRightTipTextView courseStartTimeView = ViewBindings.findChildViewById(rootView, id);
      if (courseStartTimeView == null) {
        break missingId;
      }

      id = R.id.demandlist_require_view;
      LeftRightTipTextView demandlistRequireView = ViewBindings.findChildViewById(rootView, id);
      if (demandlistRequireView == null) {
        break missingId;
      }

      id = R.id.item_title_view;
      TextView itemTitleView = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleView == null) {
        break missingId;
      }

      id = R.id.job_describe_tipview;
      TextView jobDescribeTipview = ViewBindings.findChildViewById(rootView, id);
      if (jobDescribeTipview == null) {
        break missingId;
      }

      id = R.id.keShiPTimes;
      TextView keShiPTimes = ViewBindings.findChildViewById(rootView, id);
      if (keShiPTimes == null) {
        break missingId;
      }

      id = R.id.mPosCloseLayout;
      TextView mPosCloseLayout = ViewBindings.findChildViewById(rootView, id);
      if (mPosCloseLayout == null) {
        break missingId;
      }

      id = R.id.mPosOpenLayout;
      ConstraintLayout mPosOpenLayout = ViewBindings.findChildViewById(rootView, id);
      if (mPosOpenLayout == null) {
        break missingId;
      }

      id = R.id.mTvChat;
      TextView mTvChat = ViewBindings.findChildViewById(rootView, id);
      if (mTvChat == null) {
        break missingId;
      }

      id = R.id.mTvJobAndCom;
      TextView mTvJobAndCom = ViewBindings.findChildViewById(rootView, id);
      if (mTvJobAndCom == null) {
        break missingId;
      }

      id = R.id.mTvTeacherInfoTitle1;
      TextView mTvTeacherInfoTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (mTvTeacherInfoTitle1 == null) {
        break missingId;
      }

      id = R.id.mTvTeacherInfoTitle2;
      TextView mTvTeacherInfoTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (mTvTeacherInfoTitle2 == null) {
        break missingId;
      }

      id = R.id.order_num_view;
      TextView orderNumView = ViewBindings.findChildViewById(rootView, id);
      if (orderNumView == null) {
        break missingId;
      }

      id = R.id.reward_view;
      TextView rewardView = ViewBindings.findChildViewById(rootView, id);
      if (rewardView == null) {
        break missingId;
      }

      // Views held only as plain View are still required, and their absence fails the whole bind
      // just like any typed view.
      id = R.id.spaceview;
      View spaceview = ViewBindings.findChildViewById(rootView, id);
      if (spaceview == null) {
        break missingId;
      }

      id = R.id.spaceview2;
      View spaceview2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceview2 == null) {
        break missingId;
      }

      id = R.id.tags_view;
      TagTextView tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      id = R.id.teacher_avatar_view;
      ImageView teacherAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvatarView == null) {
        break missingId;
      }

      id = R.id.teacher_education_view;
      LeftRightTipTextView teacherEducationView = ViewBindings.findChildViewById(rootView, id);
      if (teacherEducationView == null) {
        break missingId;
      }

      id = R.id.teacher_experience_view;
      TextView teacherExperienceView = ViewBindings.findChildViewById(rootView, id);
      if (teacherExperienceView == null) {
        break missingId;
      }

      id = R.id.teacher_name_textview;
      TextView teacherNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameTextview == null) {
        break missingId;
      }

      id = R.id.teacher_sex_view;
      LeftRightTipTextView teacherSexView = ViewBindings.findChildViewById(rootView, id);
      if (teacherSexView == null) {
        break missingId;
      }

      id = R.id.teacher_style_view;
      TextView teacherStyleView = ViewBindings.findChildViewById(rootView, id);
      if (teacherStyleView == null) {
        break missingId;
      }

      id = R.id.tipview_1;
      TextView tipview1 = ViewBindings.findChildViewById(rootView, id);
      if (tipview1 == null) {
        break missingId;
      }

      id = R.id.tipview_2;
      TextView tipview2 = ViewBindings.findChildViewById(rootView, id);
      if (tipview2 == null) {
        break missingId;
      }

      id = R.id.tipview_3;
      TextView tipview3 = ViewBindings.findChildViewById(rootView, id);
      if (tipview3 == null) {
        break missingId;
      }

      // This is reached only after all thirty lookups succeed; the cast then requires the root
      // passed to bind to be a ConstraintLayout, or it throws ClassCastException even though every
      // child was found.
      return new ItemLessonOrderItemDetailsHeaderLayout2Binding((ConstraintLayout) rootView,
          browserNumView, contactNumView, countDownView, courseAddressView, courseFreeTimeView,
          courseStartTimeView, demandlistRequireView, itemTitleView, jobDescribeTipview,
          keShiPTimes, mPosCloseLayout, mPosOpenLayout, mTvChat, mTvJobAndCom, mTvTeacherInfoTitle1,
          mTvTeacherInfoTitle2, orderNumView, rewardView, spaceview, spaceview2, tagsView,
          teacherAvatarView, teacherEducationView, teacherExperienceView, teacherNameTextview,
          teacherSexView, teacherStyleView, tipview1, tipview2, tipview3);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // An incomplete layout is reported as NullPointerException, so callers that want to handle
    // missing views must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
