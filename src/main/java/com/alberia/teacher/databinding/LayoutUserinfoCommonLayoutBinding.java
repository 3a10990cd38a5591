/*
 * Wraps an inflated user-information layout and holds typed references to its child views, so
 * callers use fields instead of repeated lookups. Instances come only from bind: the inflate
 * overloads inflate the layout and then pass its root to bind. bind looks up each required child
 * by ID in a fixed order and fails on the first one that is absent, so a binding object exists
 * only when every field refers to a real view. The root view is kept privately and exposed through
 * getRoot.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.SquareImageView;
import com.alberia.common.view.SymbolTipTextView;
import com.alberia.teacher.R;

public final class LayoutUserinfoCommonLayoutBinding implements ViewBinding {
  /**
   * Root of the layout as a LinearLayout; bind casts the passed view to this type, so a layout
   * whose root is another type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView avatarArrowView;

  @NonNull
  public final SquareImageView avatarImageview;

  @NonNull
  public final RelativeLayout avatarLayout;

  @NonNull
  public final FrameLayout birthdayLayout;

  @NonNull
  public final TextView birthdayView;

  @NonNull
  public final FrameLayout educationLayout;

  @NonNull
  public final TextView educationTextview;

  @NonNull
  public final LinearLayoutCompat jobPositionLayout;

  @NonNull
  public final TextView jobPositionTextview;

  @NonNull
  public final LinearLayoutCompat joinInWorkTimeLayout;

  @NonNull
  public final TextView joinInWorkTimeTextview;

  /**
   * Typed as the project's SymbolTipTextView, so the child with this ID must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final SymbolTipTextView mCurrAddreTip;

  @NonNull
  public final FrameLayout mCurrLocationL;

  @NonNull
  public final TextView mCurrLocationTv;

  @NonNull
  public final LinearLayoutCompat mSalaryLayout;

  @NonNull
  public final LinearLayoutCompat mWorkLayout;

  /**
   * Typed as a plain View, so any view class with this ID satisfies the lookup and callers get
   * only View methods.
   */
  @NonNull
  public final View mWorkLayoutLine;

  @NonNull
  public final FrameLayout nickNameLayout;

  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final FrameLayout nowIdentityLayout;

  @NonNull
  public final TextView nowIdentityTextview;

  @NonNull
  public final TextView salaryTextview;

  /**
   * An EditText rather than a TextView, so the child with this ID must be an editable text view;
   * usernameView follows the same rule.
   */
  @NonNull
  public final EditText schoolView;

  @NonNull
  public final FrameLayout sexLayout;

  @NonNull
  public final TextView sexView;

  @NonNull
  public final EditText usernameView;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked for null.
   */
  private LayoutUserinfoCommonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView avatarArrowView, @NonNull SquareImageView avatarImageview,
      @NonNull RelativeLayout avatarLayout, @NonNull FrameLayout birthdayLayout,
      @NonNull TextView birthdayView, @NonNull FrameLayout educationLayout,
      @NonNull TextView educationTextview, @NonNull LinearLayoutCompat jobPositionLayout,
      @NonNull TextView jobPositionTextview, @NonNull LinearLayoutCompat joinInWorkTimeLayout,
      @NonNull TextView joinInWorkTimeTextview, @NonNull SymbolTipTextView mCurrAddreTip,
      @NonNull FrameLayout mCurrLocationL, @NonNull TextView mCurrLocationTv,
      @NonNull LinearLayoutCompat mSalaryLayout, @NonNull LinearLayoutCompat mWorkLayout,
      @NonNull View mWorkLayoutLine, @NonNull FrameLayout nickNameLayout,
      @NonNull TextView nicknameView, @NonNull FrameLayout nowIdentityLayout,
      @NonNull TextView nowIdentityTextview, @NonNull TextView salaryTextview,
      @NonNull EditText schoolView, @NonNull FrameLayout sexLayout, @NonNull TextView sexView,
      @NonNull EditText usernameView) {
    this.rootView = rootView;
    this.avatarArrowView = avatarArrowView;
    this.avatarImageview = avatarImageview;
    this.avatarLayout = avatarLayout;
    this.birthdayLayout = birthdayLayout;
    this.birthdayView = birthdayView;
    this.educationLayout = educationLayout;
    this.educationTextview = educationTextview;
    this.jobPositionLayout = jobPositionLayout;
    this.jobPositionTextview = jobPositionTextview;
    this.joinInWorkTimeLayout = joinInWorkTimeLayout;
    this.joinInWorkTimeTextview = joinInWorkTimeTextview;
    this.mCurrAddreTip = mCurrAddreTip;
    this.mCurrLocationL = mCurrLocationL;
    this.mCurrLocationTv = mCurrLocationTv;
    this.mSalaryLayout = mSalaryLayout;
    this.mWorkLayout = mWorkLayout;
    this.mWorkLayoutLine = mWorkLayoutLine;
    this.nickNameLayout = nickNameLayout;
    this.nicknameView = nicknameView;
    this.nowIdentityLayout = nowIdentityLayout;
    this.nowIdentityTextview = nowIdentityTextview;
    this.salaryTextview = salaryTextview;
    this.schoolView = schoolView;
    this.sexLayout = sexLayout;
    this.sexView = sexView;
    this.usernameView = usernameView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static LayoutUserinfoCommonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done here, not by the inflater, so the root is inflated first and then added to
   * parent by hand. When attachToParent is true, parent must be non-null because addView is called
   * on it directly.
   */
  @NonNull
  public static LayoutUserinfoCommonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout parameters for the
    // root from parent without adding it yet.
    View root = inflater.inflate(R.layout.layout_userinfo_common_layout, parent, false);
    if (attachToParent) {
      // With parent null and attachToParent true, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that every required child exists and has the declared type, then builds the binding.
   * Lookups use ViewBindings.findChildViewById, which searches the children of rootView, so
   * rootView itself is never matched by an ID. A missing view throws NullPointerException; a view
   * of the wrong class throws ClassCastException at the assignment.
   */
  @NonNull
  public static LayoutUserinfoCommonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns every failed lookup into one exit path: break skips the return, and
    // execution falls through to the error code after the block.
    missingId: {
      // id is assigned before each lookup so that on a break it still holds the ID that failed.
      // For example, if birthday_view is missing, id equals R.id.birthday_view when the break
      // runs, and that ID is reported.
      id = R.id.avatar_arrow_view;
      TextView avatarArrowView = ViewBindings.findChildViewById(rootView, id);
      if (avatarArrowView == null) {
        break missingId;
      }

      id = R.id.avatar_imageview;
      SquareImageView avatarImageview = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageview == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      RelativeLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.birthday_layout;
      FrameLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.birthday_view;
      TextView birthdayView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayView == null) {
        break missingId;
      }

      id = R.id.education_layout;
      FrameLayout educationLayout = ViewBindings.findChildViewById(rootView, id);
      if (educationLayout == null) {
        break missingId;
      }

      id = R.id.education_textview;
      TextView educationTextview = ViewBindings.findChildViewById(rootView, id);
      if (educationTextview == null) {
        break missingId;
      }

      id = R.id.job_position_layout;
      LinearLayoutCompat jobPositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobPositionLayout == null) {
        break missingId;
      }

      id = R.id.job_position_textview;
      TextView jobPositionTextview = ViewBindings.findChildViewById(rootView, id);
      if (jobPositionTextview == null) {
        break missingId;
      }

      id = R.id.join_in_work_time_layout;
      LinearLayoutCompat joinInWorkTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (joinInWorkTimeLayout == null) {
        break missingId;
      }

      id = R.id.join_in_work_time_textview;
      TextView joinInWorkTimeTextview = ViewBindings.findChildViewById(rootView, id);
      if (joinInWorkTimeTextview == null) {
        break missingId;
      }

      id = R.id.mCurrAddreTip;
      SymbolTipTextView mCurrAddreTip = ViewBindings.findChildViewById(rootView, id);
      if (mCurrAddreTip == null) {
        break missingId;
      }

      id = R.id.mCurrLocationL;
      FrameLayout mCurrLocationL = ViewBindings.findChildViewById(rootView, id);
      if (mCurrLocationL == null) {
        break missingId;
      }

      id = R.id.mCurrLocationTv;
      TextView mCurrLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (mCurrLocationTv == null) {
        break missingId;
      }

      id = R.id.mSalaryLayout;
      LinearLayoutCompat mSalaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSalaryLayout == null) {
        break missingId;
      }

      id = R.id.mWorkLayout;
      LinearLayoutCompat mWorkLayout = ViewBindings.findChildViewById(rootView, id);
      if (mWorkLayout == null) {
        break missingId;
      }

      id = R.id.mWorkLayoutLine;
      View mWorkLayoutLine = ViewBindings.findChildViewById(rootView, id);
      if (mWorkLayoutLine == null) {
        break missingId;
      }

      id = R.id.nickNameLayout;
      FrameLayout nickNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nickNameLayout == null) {
        break missingId;
      }

      id = R.id.nickname_view;
      TextView nicknameView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }

      id = R.id.now_identity_layout;
      FrameLayout nowIdentityLayout = ViewBindings.findChildViewById(rootView, id);
      if (nowIdentityLayout == null) {
        break missingId;
      }

      id = R.id.now_identity_textview;
      TextView nowIdentityTextview = ViewBindings.findChildViewById(rootView, id);
      if (nowIdentityTextview == null) {
        break missingId;
      }

      id = R.id.salary_textview;
      TextView salaryTextview = ViewBindings.findChildViewById(rootView, id);
      if (salaryTextview == null) {
        break missingId;
      }

      id = R.id.school_view;
      EditText schoolView = ViewBindings.findChildViewById(rootView, id);
      if (schoolView == null) {
        break missingId;
      }

      id = R.id.sex_layout;
      FrameLayout sexLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.sex_view;
      TextView sexView = ViewBindings.findChildViewById(rootView, id);
      if (sexView == null) {
        break missingId;
      }

      id = R.id.username_view;
      EditText usernameView = ViewBindings.findChildViewById(rootView, id);
      if (usernameView == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the root cast runs last, so a missing child is
      // reported before a wrong root type would be.
      return new LayoutUserinfoCommonLayoutBinding((LinearLayout) rootView, avatarArrowView,
          avatarImageview, avatarLayout, birthdayLayout, birthdayView, educationLayout,
          educationTextview, jobPositionLayout, jobPositionTextview, joinInWorkTimeLayout,
          joinInWorkTimeTextview, mCurrAddreTip, mCurrLocationL, mCurrLocationTv, mSalaryLayout,
          mWorkLayout, mWorkLayoutLine, nickNameLayout, nicknameView, nowIdentityLayout,
          nowIdentityTextview, salaryTextview, schoolView, sexLayout, sexView, usernameView);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the message names
    // the view, e.g. "Missing required view with ID: <package>:id/birthday_view". Because lookups
    // run in field order, only the first missing ID is reported even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
