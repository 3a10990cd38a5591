/*
 * Gives typed, non-null access to the fifteen views of the activity_teach_experience_add layout,
 * whose top element is a LinearLayout. inflate builds the tree and hands its root to bind. bind
 * resolves each id in a fixed order sorted by id name and stops with a NullPointerException naming
 * the first id that is absent. Otherwise it passes all fifteen views to the private constructor.
 * Callers then reach each view through its public field and the root through getRoot.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.teacher.R;

public final class ActivityTeachExperienceAddBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so getRoot can return that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button delButton;

  @NonNull
  public final LinearLayoutCompat endTimeLayout;

  @NonNull
  public final EditText jobAchievementView;

  @NonNull
  public final TextView jobAchievementViewTip;

  @NonNull
  public final TextView mEndTime;

  @NonNull
  public final FrameLayout mIndustryFl;

  @NonNull
  public final TextView mIndustryTv;

  @NonNull
  public final FrameLayout mPositionFl;

  @NonNull
  public final TextView mPositionTv;

  @NonNull
  public final TextView mStartTime;

  @NonNull
  public final TextView mTvOnOrOff;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final EditText schoolView;

  @NonNull
  public final LinearLayoutCompat startTimeLayout;

  @NonNull
  public final NormalTitleView titleView;

  /**
   * Parameters are positional and many share a type: six TextView, two EditText, two Button, two
   * FrameLayout and two LinearLayoutCompat. Swapping two of the same type in bind's call compiles
   * but wires a field to the wrong view.
   */
  private ActivityTeachExperienceAddBinding(@NonNull LinearLayout rootView,
      @NonNull Button delButton, @NonNull LinearLayoutCompat endTimeLayout,
      @NonNull EditText jobAchievementView, @NonNull TextView jobAchievementViewTip,
      @NonNull TextView mEndTime, @NonNull FrameLayout mIndustryFl, @NonNull TextView mIndustryTv,
      @NonNull FrameLayout mPositionFl, @NonNull TextView mPositionTv,
      @NonNull TextView mStartTime, @NonNull TextView mTvOnOrOff, @NonNull Button saveButton,
      @NonNull EditText schoolView, @NonNull LinearLayoutCompat startTimeLayout,
      @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.delButton = delButton;
    this.endTimeLayout = endTimeLayout;
    this.jobAchievementView = jobAchievementView;
    this.jobAchievementViewTip = jobAchievementViewTip;
    this.mEndTime = mEndTime;
    this.mIndustryFl = mIndustryFl;
    this.mIndustryTv = mIndustryTv;
    this.mPositionFl = mPositionFl;
    this.mPositionTv = mPositionTv;
    this.mStartTime = mStartTime;
    this.mTvOnOrOff = mTvOnOrOff;
    this.saveButton = saveButton;
    this.schoolView = schoolView;
    this.startTimeLayout = startTimeLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeachExperienceAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeachExperienceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with true the inflater would return parent, not the layout
    // root bind needs. The addView below does the attaching, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_teach_experience_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeachExperienceAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Order decides which id is reported. With del_button and end_time_layout present but
      // job_achievement_view absent, the message names job_achievement_view and the remaining
      // twelve ids are never searched.
      id = R.id.del_button;
      Button delButton = ViewBindings.findChildViewById(rootView, id);
      if (delButton == null) {
        break missingId;
      }

      id = R.id.end_time_layout;
      LinearLayoutCompat endTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = R.id.job_achievement_view;
      EditText jobAchievementView = ViewBindings.findChildViewById(rootView, id);
      if (jobAchievementView == null) {
        break missingId;
      }

      id = R.id.job_achievement_view_tip;
      TextView jobAchievementViewTip = ViewBindings.findChildViewById(rootView, id);
      if (jobAchievementViewTip == null) {
        break missingId;
      }

      id = R.id.mEndTime;
      TextView mEndTime = ViewBindings.findChildViewById(rootView, id);
      if (mEndTime == null) {
        break missingId;
      }

      id = R.id.mIndustryFl;
      FrameLayout mIndustryFl = ViewBindings.findChildViewById(rootView, id);
      if (mIndustryFl == null) {
        break missingId;
      }

      id = R.id.mIndustryTv;
      TextView mIndustryTv = ViewBindings.findChildViewById(rootView, id);
      if (mIndustryTv == null) {
        break missingId;
      }

      id = R.id.mPositionFl;
      FrameLayout mPositionFl = ViewBindings.findChildViewById(rootView, id);
      if (mPositionFl == null) {
        break missingId;
      }

      id = R.id.mPositionTv;
      TextView mPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (mPositionTv == null) {
        break missingId;
      }

      id = R.id.mStartTime;
      TextView mStartTime = ViewBindings.findChildViewById(rootView, id);
      if (mStartTime == null) {
        break missingId;
      }

      id = R.id.mTvOnOrOff;
      TextView mTvOnOrOff = ViewBindings.findChildViewById(rootView, id);
      if (mTvOnOrOff == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.school_view;
      EditText schoolView = ViewBindings.findChildViewById(rootView, id);
      if (schoolView == null) {
        break missingId;
      }

      id = R.id.start_time_layout;
      LinearLayoutCompat startTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; a different top element throws
      // ClassCastException here after every child lookup succeeded.
      return new ActivityTeachExperienceAddBinding((LinearLayout) rootView, delButton,
          endTimeLayout, jobAchievementView, jobAchievementViewTip, mEndTime, mIndustryFl,
          mIndustryTv, mPositionFl, mPositionTv, mStartTime, mTvOnOrOff, saveButton, schoolView,
          startTimeLayout, titleView);
    }
    // Only the first missing id is reported; once it is present, the next bind may stop at another
    // missing id further down the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
