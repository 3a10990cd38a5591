/*
 * Binds the activity_user_education_experience_add layout under a LinearLayout root, holding
 * nineteen child views. These are buttons, EditText inputs, text views, FrameLayout and
 * LinearLayoutCompat containers, two LeftRightTipTextView rows, a title view and one untyped View.
 * Inflate builds the tree from the layout resource and passes its root to bind. Bind resolves each
 * id in alphabetical order of the ids and constructs the binding only after all nineteen are
 * found. A missing id stops binding at the first gap with a NullPointerException naming that id,
 * so no partial binding is returned.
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

import com.alberia.common.view.LeftRightTipTextView;
import com.alberia.common.view.NormalTitleView;
import com.alberia.teacher.R;

public final class ActivityUserEducationExperienceAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button delButton;

  @NonNull
  public final LeftRightTipTextView educationView;

  /**
   * LinearLayoutCompat is the AppCompat class, not the framework LinearLayout the root uses. The
   * view under end_time_layout must be that class or a subclass for the assignment in bind to
   * succeed.
   */
  @NonNull
  public final LinearLayoutCompat endTimeLayout;

  @NonNull
  public final TextView mEducationLavel;

  @NonNull
  public final FrameLayout mEducationLavelLayout;

  @NonNull
  public final TextView mEndTime;

  @NonNull
  public final FrameLayout mFlmMagor;

  /**
   * Declared as plain View, so any view class carrying the mFlmMagorLine id satisfies the lookup,
   * and callers get no type-specific methods from it.
   */
  @NonNull
  public final View mFlmMagorLine;

  @NonNull
  public final TextView mLimit;

  @NonNull
  public final EditText mMagor;

  @NonNull
  public final EditText mSchool;

  @NonNull
  public final TextView mStartTime;

  @NonNull
  public final LinearLayoutCompat mWorkLayout;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final LinearLayoutCompat startTimeLayout;

  @NonNull
  public final LeftRightTipTextView timeRangeView;

  @NonNull
  public final TextView tipTextview;

  @NonNull
  public final NormalTitleView titleView;

  @NonNull
  public final EditText zaixiaojingliView;

  private ActivityUserEducationExperienceAddBinding(@NonNull LinearLayout rootView,
      @NonNull Button delButton, @NonNull LeftRightTipTextView educationView,
      @NonNull LinearLayoutCompat endTimeLayout, @NonNull TextView mEducationLavel,
      @NonNull FrameLayout mEducationLavelLayout, @NonNull TextView mEndTime,
      @NonNull FrameLayout mFlmMagor, @NonNull View mFlmMagorLine, @NonNull TextView mLimit,
      @NonNull EditText mMagor, @NonNull EditText mSchool, @NonNull TextView mStartTime,
      @NonNull LinearLayoutCompat mWorkLayout, @NonNull Button saveButton,
      @NonNull LinearLayoutCompat startTimeLayout, @NonNull LeftRightTipTextView timeRangeView,
      @NonNull TextView tipTextview, @NonNull NormalTitleView titleView,
      @NonNull EditText zaixiaojingliView) {
    this.rootView = rootView;
    this.delButton = delButton;
    this.educationView = educationView;
    this.endTimeLayout = endTimeLayout;
    this.mEducationLavel = mEducationLavel;
    this.mEducationLavelLayout = mEducationLavelLayout;
    this.mEndTime = mEndTime;
    this.mFlmMagor = mFlmMagor;
    this.mFlmMagorLine = mFlmMagorLine;
    this.mLimit = mLimit;
    this.mMagor = mMagor;
    this.mSchool = mSchool;
    this.mStartTime = mStartTime;
    this.mWorkLayout = mWorkLayout;
    this.saveButton = saveButton;
    this.startTimeLayout = startTimeLayout;
    this.timeRangeView = timeRangeView;
    this.tipTextview = tipTextview;
    this.titleView = titleView;
    this.zaixiaojingliView = zaixiaojingliView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserEducationExperienceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserEducationExperienceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root. The manual addView that follows
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_user_education_experience_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserEducationExperienceAddBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With nineteen lookups, the labeled block gives every failure one exit: break leaves id set
    // to the failed lookup, and the code after the block throws. If del_button and mSchool were
    // both missing, only del_button is named, since it is checked first.
    missingId: {
      id = R.id.del_button;
      Button delButton = ViewBindings.findChildViewById(rootView, id);
      if (delButton == null) {
        break missingId;
      }

      id = R.id.education_view;
      // LeftRightTipTextView is checked at assignment, so a view of another class under
      // education_view throws ClassCastException rather than the missing-view message.
      LeftRightTipTextView educationView = ViewBindings.findChildViewById(rootView, id);
      if (educationView == null) {
        break missingId;
      }

      id = R.id.end_time_layout;
      LinearLayoutCompat endTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLayout == null) {
        break missingId;
      }

      id = R.id.mEducationLavel;
      TextView mEducationLavel = ViewBindings.findChildViewById(rootView, id);
      if (mEducationLavel == null) {
        break missingId;
      }

      id = R.id.mEducationLavelLayout;
      FrameLayout mEducationLavelLayout = ViewBindings.findChildViewById(rootView, id);
      if (mEducationLavelLayout == null) {
        break missingId;
      }

      id = R.id.mEndTime;
      TextView mEndTime = ViewBindings.findChildViewById(rootView, id);
      if (mEndTime == null) {
        break missingId;
      }

      id = R.id.mFlmMagor;
      FrameLayout mFlmMagor = ViewBindings.findChildViewById(rootView, id);
      if (mFlmMagor == null) {
        break missingId;
      }

      id = R.id.mFlmMagorLine;
      // Unlike the neighbouring lookups, this one assigns to View, so only the presence of the id
      // is verified.
      View mFlmMagorLine = ViewBindings.findChildViewById(rootView, id);
      if (mFlmMagorLine == null) {
        break missingId;
      }

      id = R.id.mLimit;
      TextView mLimit = ViewBindings.findChildViewById(rootView, id);
      if (mLimit == null) {
        break missingId;
      }

      id = R.id.mMagor;
      EditText mMagor = ViewBindings.findChildViewById(rootView, id);
      if (mMagor == null) {
        break missingId;
      }

      id = R.id.mSchool;
      EditText mSchool = ViewBindings.findChildViewById(rootView, id);
      if (mSchool == null) {
        break missingId;
      }

      id = R.id.mStartTime;
      TextView mStartTime = ViewBindings.findChildViewById(rootView, id);
      if (mStartTime == null) {
        break missingId;
      }

      id = R.id.mWorkLayout;
      LinearLayoutCompat mWorkLayout = ViewBindings.findChildViewById(rootView, id);
      if (mWorkLayout == null) {
        break missingId;
      }

      id = R.id.save_button;
      // save_button is bound as a Button here, while other bindings in this package bind
      // save_button as a TextView; each binding checks only its own layout.
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.start_time_layout;
      LinearLayoutCompat startTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLayout == null) {
        break missingId;
      }

      id = R.id.time_range_view;
      LeftRightTipTextView timeRangeView = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeView == null) {
        break missingId;
      }

      id = R.id.tip_textview;
      TextView tipTextview = ViewBindings.findChildViewById(rootView, id);
      if (tipTextview == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.zaixiaojingli_view;
      EditText zaixiaojingliView = ViewBindings.findChildViewById(rootView, id);
      if (zaixiaojingliView == null) {
        break missingId;
      }

      // All nineteen locals are non-null here. Arguments follow the constructor's parameter order,
      // and since many share types such as TextView and EditText, swapped positions would compile
      // but bind the wrong views.
      return new ActivityUserEducationExperienceAddBinding((LinearLayout) rootView, delButton,
          educationView, endTimeLayout, mEducationLavel, mEducationLavelLayout, mEndTime, mFlmMagor,
          mFlmMagorLine, mLimit, mMagor, mSchool, mStartTime, mWorkLayout, saveButton,
          startTimeLayout, timeRangeView, tipTextview, titleView, zaixiaojingliView);
    }
    // Converts the failing int id to its package:type/entry resource name, so the
    // NullPointerException message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
