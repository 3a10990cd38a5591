/*
 * Inflates the activity_fill_userinfo layout, or wraps a tree that is already inflated, and
 * exposes its views as final typed fields so callers need no repeated id lookups. Both inflate
 * overloads end in bind. bind looks up each required id beneath the root in a fixed order and
 * calls the private constructor only after all of them resolve, so an instance exists only when
 * every view was found. A missing id ends bind with a NullPointerException naming that id. A view
 * of the wrong class fails earlier, with a ClassCastException where its lookup result is assigned.
 * The fields never change after construction.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.alberia.common.view.NormalTitleView;
import com.alberia.common.view.SquareImageView;
import com.alberia.teacher.R;

/**
 * The constructor is private, so instances come only from bind. One instance holds the views of
 * one inflated tree, so inflating again gives a separate binding over separate views.
 */
public final class ActivityFillUserinfoBinding implements ViewBinding {
  /**
   * Returned through getRoot. bind obtains it by casting the view it was given, so a layout whose
   * root is not a LinearLayout fails there with ClassCastException.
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
  public final LinearLayoutCompat birthdayLayout;

  @NonNull
  public final TextView birthdayView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout educationLayout;

  @NonNull
  public final TextView educationTextview;

  /**
   * Declared as Button here, while the forget-password binding types its finish_view as TextView.
   * Each field's class must match the view under that id in its own layout, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final Button finishView;

  @NonNull
  public final FrameLayout jobPositionLayout;

  @NonNull
  public final TextView jobPositionTextview;

  /**
   * Typed as plain View, so a view of any class under this id passes bind's lookup; this is the
   * one field whose lookup cannot fail the cast.
   */
  @NonNull
  public final View mCommonLayoutLIne;

  @NonNull
  public final LinearLayoutCompat mCurrLocationL;

  @NonNull
  public final TextView mCurrLocationTv;

  @NonNull
  public final LinearLayoutCompat mWorkLayout;

  @NonNull
  public final FrameLayout nickNameLayout;

  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final FrameLayout sexLayout;

  @NonNull
  public final TextView sexView;

  @NonNull
  public final NormalTitleView titleView;

  @NonNull
  public final EditText usernameView;

  /**
   * Only stores references and checks nothing, so it relies on bind having already confirmed that
   * no argument is null.
   */
  private ActivityFillUserinfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView avatarArrowView, @NonNull SquareImageView avatarImageview,
      @NonNull RelativeLayout avatarLayout, @NonNull LinearLayoutCompat birthdayLayout,
      @NonNull TextView birthdayView, @NonNull LinearLayout contentLayout,
      @NonNull FrameLayout educationLayout, @NonNull TextView educationTextview,
      @NonNull Button finishView, @NonNull FrameLayout jobPositionLayout,
      @NonNull TextView jobPositionTextview, @NonNull View mCommonLayoutLIne,
      @NonNull LinearLayoutCompat mCurrLocationL, @NonNull TextView mCurrLocationTv,
      @NonNull LinearLayoutCompat mWorkLayout, @NonNull FrameLayout nickNameLayout,
      @NonNull TextView nicknameView, @NonNull FrameLayout sexLayout, @NonNull TextView sexView,
      @NonNull NormalTitleView titleView, @NonNull EditText usernameView) {
    this.rootView = rootView;
    this.avatarArrowView = avatarArrowView;
    this.avatarImageview = avatarImageview;
    this.avatarLayout = avatarLayout;
    this.birthdayLayout = birthdayLayout;
    this.birthdayView = birthdayView;
    this.contentLayout = contentLayout;
    this.educationLayout = educationLayout;
    this.educationTextview = educationTextview;
    this.finishView = finishView;
    this.jobPositionLayout = jobPositionLayout;
    this.jobPositionTextview = jobPositionTextview;
    this.mCommonLayoutLIne = mCommonLayoutLIne;
    this.mCurrLocationL = mCurrLocationL;
    this.mCurrLocationTv = mCurrLocationTv;
    this.mWorkLayout = mWorkLayout;
    this.nickNameLayout = nickNameLayout;
    this.nicknameView = nicknameView;
    this.sexLayout = sexLayout;
    this.sexView = sexView;
    this.titleView = titleView;
    this.usernameView = usernameView;
  }

  /**
   * Returns the same view that bind received, narrowing the ViewBinding return type to
   * LinearLayout; every other field is a view somewhere beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams and
   * the root is left detached for the caller to place.
   */
  @NonNull
  public static ActivityFillUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFillUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from the parent's type without adding the root to it; adding happens separately below.
    View root = inflater.inflate(R.layout.activity_fill_userinfo, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    // The single-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so the lookups search the same subtree
    // in both cases.
    return bind(root);
  }

  @NonNull
  public static ActivityFillUserinfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break skips the return and leaves id at the failing lookup. For example, if nickname_view
    // and sex_view are both absent, id stays at nickname_view because it is checked first.
    missingId: {
      id = R.id.avatar_arrow_view;
      // findChildViewById returns null when no view beneath rootView has the id. A found view of
      // another class throws ClassCastException on this assignment instead of taking the break.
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
      LinearLayoutCompat birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.birthday_view;
      TextView birthdayView = ViewBindings.findChildViewById(rootView, id);
      if (birthdayView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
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

      id = R.id.finish_view;
      Button finishView = ViewBindings.findChildViewById(rootView, id);
      if (finishView == null) {
        break missingId;
      }

      id = R.id.job_position_layout;
      FrameLayout jobPositionLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobPositionLayout == null) {
        break missingId;
      }

      id = R.id.job_position_textview;
      TextView jobPositionTextview = ViewBindings.findChildViewById(rootView, id);
      if (jobPositionTextview == null) {
        break missingId;
      }

      id = R.id.mCommonLayoutLIne;
      View mCommonLayoutLIne = ViewBindings.findChildViewById(rootView, id);
      if (mCommonLayoutLIne == null) {
        break missingId;
      }

      id = R.id.mCurrLocationL;
      LinearLayoutCompat mCurrLocationL = ViewBindings.findChildViewById(rootView, id);
      if (mCurrLocationL == null) {
        break missingId;
      }

      id = R.id.mCurrLocationTv;
      TextView mCurrLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (mCurrLocationTv == null) {
        break missingId;
      }

      id = R.id.mWorkLayout;
      LinearLayoutCompat mWorkLayout = ViewBindings.findChildViewById(rootView, id);
      if (mWorkLayout == null) {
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

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.username_view;
      EditText usernameView = ViewBindings.findChildViewById(rootView, id);
      if (usernameView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The cast is the only check made on
      // the root's own class.
      return new ActivityFillUserinfoBinding((LinearLayout) rootView, avatarArrowView,
          avatarImageview, avatarLayout, birthdayLayout, birthdayView, contentLayout,
          educationLayout, educationTextview, finishView, jobPositionLayout, jobPositionTextview,
          mCommonLayoutLIne, mCurrLocationL, mCurrLocationTv, mWorkLayout, nickNameLayout,
          nicknameView, sexLayout, sexView, titleView, usernameView);
    }
    // getResourceName returns "package:type/entry", for example
    // "com.alberia.teacher:id/finish_view" when finish_view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The type is NullPointerException even though nothing was dereferenced, so only the message
    // tells a missing view apart from other null failures.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
