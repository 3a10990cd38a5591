/*
 * Gives typed access to the views of the teacher qualification layout. Both inflate methods end in
 * bind, which resolves six child views by ID and only then calls the private constructor, so a
 * binding object exists only when every view was found. The root is a LinearLayout. The fields are
 * three text views, an image view, a ConstraintLayout and a title view, and all are fixed at
 * construction.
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

import com.alberia.common.view.NormalTitleView;
import com.alberia.teacher.R;

public final class ActivityAuthTeacherQualificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvCertificate;

  @NonNull
  public final TextView mSelectCertificate;

  @NonNull
  public final TextView mTvCancel;

  @NonNull
  public final TextView mTvSubmit;

  @NonNull
  public final ConstraintLayout qualificationLayout;

  @NonNull
  public final NormalTitleView titleView;

  private ActivityAuthTeacherQualificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mIvCertificate, @NonNull TextView mSelectCertificate,
      @NonNull TextView mTvCancel, @NonNull TextView mTvSubmit,
      @NonNull ConstraintLayout qualificationLayout, @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.mIvCertificate = mIvCertificate;
    this.mSelectCertificate = mSelectCertificate;
    this.mTvCancel = mTvCancel;
    this.mTvSubmit = mTvSubmit;
    this.qualificationLayout = qualificationLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthTeacherQualificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthTeacherQualificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching and makes it return the inflated root
    // itself rather than the parent, and that root is what bind must search and cast; parent still
    // shapes the root's layout parameters.
    @NonNull View root = inflater.inflate(R.layout.activity_auth_teacher_qualification, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthTeacherQualificationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // IDs are checked in alphabetical order, not layout order: if mTvCancel and mTvSubmit were
      // both absent, the block exits with id equal to R.id.mTvCancel and only that one is named.
      id = R.id.mIvCertificate;
      ImageView mIvCertificate = ViewBindings.findChildViewById(rootView, id);
      if (mIvCertificate == null) {
        break missingId;
      }

      id = R.id.mSelectCertificate;
      TextView mSelectCertificate = ViewBindings.findChildViewById(rootView, id);
      if (mSelectCertificate == null) {
        break missingId;
      }

      id = R.id.mTvCancel;
      TextView mTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTvCancel == null) {
        break missingId;
      }

      id = R.id.mTvSubmit;
      TextView mTvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (mTvSubmit == null) {
        break missingId;
      }

      id = R.id.qualification_layout;
      ConstraintLayout qualificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (qualificationLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a LinearLayout; any other root type fails
      // here with a ClassCastException even after every child was found.
      return new ActivityAuthTeacherQualificationBinding((LinearLayout) rootView, mIvCertificate,
          mSelectCertificate, mTvCancel, mTvSubmit, qualificationLayout, titleView);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName
    // expands it to the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
