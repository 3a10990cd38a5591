/*
 * Holds typed references to a ConstraintLayout root and twenty-three of its descendants from the
 * item_personal_resume_details_of_part_time_type_header layout; twelve of them are
 * LeftRightTipTextView instances. Callers either inflate the layout, which then calls bind on the
 * new root, or call bind directly on a root they already hold. bind searches for every child by ID
 * in one fixed order and returns a holder only when all twenty-three are found. The first absent
 * child ends the search and is named in a thrown NullPointerException. All fields are final, so a
 * holder keeps pointing at the same views for its whole life.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.alberia.common.view.CustomDispatchClickTextView;
import com.alberia.common.view.LeftRightTipTextView;
import com.alberia.teacher.R;

public final class ItemPersonalResumeDetailsOfPartTimeTypeHeaderBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Material ShapeableImageView, so callers can use its shape-related methods without
   * a cast.
   */
  @NonNull
  public final ShapeableImageView avatarImageview;

  @NonNull
  public final LeftRightTipTextView canTeachAreaView1;

  @NonNull
  public final LeftRightTipTextView canTeachAreaView2;

  @NonNull
  public final LeftRightTipTextView canTeachSubjectView;

  /**
   * This field and editPersonalTeachStyleView are the two CustomDispatchClickTextView children.
   * Their tags in the layout must match these types, or the implicit cast in the lookup's
   * assignment fails with a ClassCastException.
   */
  @NonNull
  public final CustomDispatchClickTextView editPersonalTeachInfoView;

  @NonNull
  public final ImageView editPersonalTeachInfoViewFirst;

  @NonNull
  public final CustomDispatchClickTextView editPersonalTeachStyleView;

  @NonNull
  public final ImageView mSex;

  @NonNull
  public final LeftRightTipTextView mTeacherAddress;

  @NonNull
  public final LeftRightTipTextView mTeacherOrg;

  @NonNull
  public final LeftRightTipTextView shanjiaoxueshengView;

  /**
   * spaceview and spaceview1 are held only as View, so no widget-specific methods are reachable
   * through them without a cast.
   */
  @NonNull
  public final View spaceview;

  @NonNull
  public final View spaceview1;

  @NonNull
  public final LeftRightTipTextView teachYearsView;

  @NonNull
  public final LeftRightTipTextView teacherCharacteristic;

  @NonNull
  public final LeftRightTipTextView teacherModel;

  @NonNull
  public final LeftRightTipTextView teacherReward;

  @NonNull
  public final LeftRightTipTextView teacherStyleView;

  @NonNull
  public final LeftRightTipTextView teacherYouShi;

  @NonNull
  public final TextView userType;

  @NonNull
  public final LinearLayout usernameLayout;

  @NonNull
  public final TextView usernameView;

  @NonNull
  public final TextView usertagView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemPersonalResumeDetailsOfPartTimeTypeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarImageview,
      @NonNull LeftRightTipTextView canTeachAreaView1,
      @NonNull LeftRightTipTextView canTeachAreaView2,
      @NonNull LeftRightTipTextView canTeachSubjectView,
      @NonNull CustomDispatchClickTextView editPersonalTeachInfoView,
      @NonNull ImageView editPersonalTeachInfoViewFirst,
      @NonNull CustomDispatchClickTextView editPersonalTeachStyleView, @NonNull ImageView mSex,
      @NonNull LeftRightTipTextView mTeacherAddress, @NonNull LeftRightTipTextView mTeacherOrg,
      @NonNull LeftRightTipTextView shanjiaoxueshengView, @NonNull View spaceview,
      @NonNull View spaceview1, @NonNull LeftRightTipTextView teachYearsView,
      @NonNull LeftRightTipTextView teacherCharacteristic,
      @NonNull LeftRightTipTextView teacherModel, @NonNull LeftRightTipTextView teacherReward,
      @NonNull LeftRightTipTextView teacherStyleView, @NonNull LeftRightTipTextView teacherYouShi,
      @NonNull TextView userType, @NonNull LinearLayout usernameLayout,
      @NonNull TextView usernameView, @NonNull TextView usertagView) {
    // Plain assignment of each argument with no checks, which is why callers must go through bind
    // or inflate.
    this.rootView = rootView;
    this.avatarImageview = avatarImageview;
    this.canTeachAreaView1 = canTeachAreaView1;
    this.canTeachAreaView2 = canTeachAreaView2;
    this.canTeachSubjectView = canTeachSubjectView;
    this.editPersonalTeachInfoView = editPersonalTeachInfoView;
    this.editPersonalTeachInfoViewFirst = editPersonalTeachInfoViewFirst;
    this.editPersonalTeachStyleView = editPersonalTeachStyleView;
    this.mSex = mSex;
    this.mTeacherAddress = mTeacherAddress;
    this.mTeacherOrg = mTeacherOrg;
    this.shanjiaoxueshengView = shanjiaoxueshengView;
    this.spaceview = spaceview;
    this.spaceview1 = spaceview1;
    this.teachYearsView = teachYearsView;
    this.teacherCharacteristic = teacherCharacteristic;
    this.teacherModel = teacherModel;
    this.teacherReward = teacherReward;
    this.teacherStyleView = teacherStyleView;
    this.teacherYouShi = teacherYouShi;
    this.userType = userType;
    this.usernameLayout = usernameLayout;
    this.usernameView = usernameView;
    this.usertagView = usertagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalResumeDetailsOfPartTimeTypeHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This single-argument form inflates detached, with no parent to supply layout params, and
    // returns the holder for a tree that is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalResumeDetailsOfPartTimeTypeHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and attaching is left to addView, so it happens at
    // most once and only on request; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_personal_resume_details_of_part_time_type_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is expected to be this layout's ConstraintLayout root. Any other type fails the cast
   * in the final constructor call, after all the child lookups have succeeded.
   */
  @NonNull
  public static ItemPersonalResumeDetailsOfPartTimeTypeHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // findChildViewById searches below rootView, not rootView itself, so each ID must belong to
      // a descendant.
      id = R.id.avatar_imageview;
      ShapeableImageView avatarImageview = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageview == null) {
        break missingId;
      }

      id = R.id.can_teach_area_view1;
      LeftRightTipTextView canTeachAreaView1 = ViewBindings.findChildViewById(rootView, id);
      if (canTeachAreaView1 == null) {
        break missingId;
      }

      id = R.id.can_teach_area_view2;
      LeftRightTipTextView canTeachAreaView2 = ViewBindings.findChildViewById(rootView, id);
      if (canTeachAreaView2 == null) {
        break missingId;
      }

      id = R.id.can_teach_subject_view;
      LeftRightTipTextView canTeachSubjectView = ViewBindings.findChildViewById(rootView, id);
      if (canTeachSubjectView == null) {
        break missingId;
      }

      id = R.id.edit_personal_teach_info_view;
      CustomDispatchClickTextView editPersonalTeachInfoView = ViewBindings.findChildViewById(rootView, id);
      if (editPersonalTeachInfoView == null) {
        break missingId;
      }

      id = R.id.edit_personal_teach_info_view_first;
      ImageView editPersonalTeachInfoViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (editPersonalTeachInfoViewFirst == null) {
        break missingId;
      }

      id = R.id.edit_personal_teach_style_view;
      CustomDispatchClickTextView editPersonalTeachStyleView = ViewBindings.findChildViewById(rootView, id);
      if (editPersonalTeachStyleView == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported: if both mSex and teacherModel are absent, the
      // message names mSex, because it is searched first.
      id = R.id.mSex;
      ImageView mSex = ViewBindings.findChildViewById(rootView, id);
      if (mSex == null) {
        break missingId;
      }

      id = R.id.mTeacherAddress;
      LeftRightTipTextView mTeacherAddress = ViewBindings.findChildViewById(rootView, id);
      if (mTeacherAddress == null) {
        break missingId;
      }

      id = R.id.mTeacherOrg;
      LeftRightTipTextView mTeacherOrg = ViewBindings.findChildViewById(rootView, id);
      if (mTeacherOrg == null) {
        break missingId;
      }

      id = R.id.shanjiaoxuesheng_view;
      LeftRightTipTextView shanjiaoxueshengView = ViewBindings.findChildViewById(rootView, id);
      if (shanjiaoxueshengView == null) {
        break missingId;
      }

      id = R.id.spaceview;
      View spaceview = ViewBindings.findChildViewById(rootView, id);
      if (spaceview == null) {
        break missingId;
      }

      id = R.id.spaceview1;
      View spaceview1 = ViewBindings.findChildViewById(rootView, id);
      if (spaceview1 == null) {
        break missingId;
      }

      // A failure at this step means the thirteen lookups before it all succeeded, since each one
      // breaks out before the next starts.
      id = R.id.teach_years_view;
      LeftRightTipTextView teachYearsView = ViewBindings.findChildViewById(rootView, id);
      if (teachYearsView == null) {
        break missingId;
      }

      id = R.id.teacherCharacteristic;
      LeftRightTipTextView teacherCharacteristic = ViewBindings.findChildViewById(rootView, id);
      if (teacherCharacteristic == null) {
        break missingId;
      }

      id = R.id.teacherModel;
      LeftRightTipTextView teacherModel = ViewBindings.findChildViewById(rootView, id);
      if (teacherModel == null) {
        break missingId;
      }

      id = R.id.teacherReward;
      LeftRightTipTextView teacherReward = ViewBindings.findChildViewById(rootView, id);
      if (teacherReward == null) {
        break missingId;
      }

      id = R.id.teacher_style_view;
      LeftRightTipTextView teacherStyleView = ViewBindings.findChildViewById(rootView, id);
      if (teacherStyleView == null) {
        break missingId;
      }

      id = R.id.teacherYouShi;
      LeftRightTipTextView teacherYouShi = ViewBindings.findChildViewById(rootView, id);
      if (teacherYouShi == null) {
        break missingId;
      }

      // userType, usernameView and usertagView are TextViews, so a layout tag of another view type
      // for any of them fails the generic cast on assignment.
      id = R.id.userType;
      TextView userType = ViewBindings.findChildViewById(rootView, id);
      if (userType == null) {
        break missingId;
      }

      id = R.id.username_layout;
      LinearLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      id = R.id.username_view;
      TextView usernameView = ViewBindings.findChildViewById(rootView, id);
      if (usernameView == null) {
        break missingId;
      }

      // Last lookup; passing it means all twenty-three children exist and the holder can be built.
      id = R.id.usertag_view;
      TextView usertagView = ViewBindings.findChildViewById(rootView, id);
      if (usertagView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the only check on the root's own type, and it runs after
      // every child lookup.
      return new ItemPersonalResumeDetailsOfPartTimeTypeHeaderBinding((ConstraintLayout) rootView,
          avatarImageview, canTeachAreaView1, canTeachAreaView2, canTeachSubjectView,
          editPersonalTeachInfoView, editPersonalTeachInfoViewFirst, editPersonalTeachStyleView,
          mSex, mTeacherAddress, mTeacherOrg, shanjiaoxueshengView, spaceview, spaceview1,
          teachYearsView, teacherCharacteristic, teacherModel, teacherReward, teacherStyleView,
          teacherYouShi, userType, usernameLayout, usernameView, usertagView);
    }
    // Reached only through a break, so id holds the last ID assigned, which is the one whose
    // lookup returned null. getResourceName turns it into a readable package:id/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
