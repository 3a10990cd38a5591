/*
 * Binds eight views of a form section: three FrameLayout/EditText pairs and one
 * FrameLayout/TextView pair, some under odd names such as mMineSchoolL and mMineSchoolV. inflate
 * adds the layout's views to a required parent and binds that parent, so the parent becomes the
 * root. bind looks up every id in order, stopping at the first one missing and reporting it by
 * resource name; success gives a holder whose fields are all non-null.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.teacher.R;

public final class LayoutTeacherStudentIdentityCompleteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout mMineSchoolL;

  @NonNull
  public final EditText mMineSchoolV;

  @NonNull
  public final FrameLayout studyStageLayout;

  @NonNull
  public final EditText studyStageView;

  @NonNull
  public final FrameLayout teachExperienceLayout;

  @NonNull
  public final EditText teachExperienceView;

  @NonNull
  public final FrameLayout teachSubjectLayout;

  @NonNull
  public final TextView teachSubjectView;

  private LayoutTeacherStudentIdentityCompleteBinding(@NonNull View rootView,
      @NonNull FrameLayout mMineSchoolL, @NonNull EditText mMineSchoolV,
      @NonNull FrameLayout studyStageLayout, @NonNull EditText studyStageView,
      @NonNull FrameLayout teachExperienceLayout, @NonNull EditText teachExperienceView,
      @NonNull FrameLayout teachSubjectLayout, @NonNull TextView teachSubjectView) {
    this.rootView = rootView;
    this.mMineSchoolL = mMineSchoolL;
    this.mMineSchoolV = mMineSchoolV;
    this.studyStageLayout = studyStageLayout;
    this.studyStageView = studyStageView;
    this.teachExperienceLayout = teachExperienceLayout;
    this.teachExperienceView = teachExperienceView;
    this.teachSubjectLayout = teachSubjectLayout;
    this.teachSubjectView = teachSubjectView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeacherStudentIdentityCompleteBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Without a parent there is no view to inflate into or to bind, so null is refused here with a
    // NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The new views join parent's existing children, and bind searches among all of them, so an id
    // reused elsewhere in parent can resolve to the older view.
    inflater.inflate(R.layout.layout_teacher_student_identity_complete, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTeacherStudentIdentityCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findChildViewById returns whatever type the assignment expects, so a view at one of these
    // ids whose class does not match the declared field type, for instance a plain TextView at
    // study_stage_view, throws ClassCastException rather than reaching the missing-id path.
    missingId: {
      // If this first lookup fails, id already holds R.id.mMineSchoolL when the break runs, so the
      // exception names mMineSchoolL.
      id = R.id.mMineSchoolL;
      FrameLayout mMineSchoolL = ViewBindings.findChildViewById(rootView, id);
      if (mMineSchoolL == null) {
        break missingId;
      }

      id = R.id.mMineSchoolV;
      EditText mMineSchoolV = ViewBindings.findChildViewById(rootView, id);
      if (mMineSchoolV == null) {
        break missingId;
      }

      id = R.id.study_stage_layout;
      FrameLayout studyStageLayout = ViewBindings.findChildViewById(rootView, id);
      if (studyStageLayout == null) {
        break missingId;
      }

      id = R.id.study_stage_view;
      EditText studyStageView = ViewBindings.findChildViewById(rootView, id);
      if (studyStageView == null) {
        break missingId;
      }

      id = R.id.teach_experience_layout;
      FrameLayout teachExperienceLayout = ViewBindings.findChildViewById(rootView, id);
      if (teachExperienceLayout == null) {
        break missingId;
      }

      id = R.id.teach_experience_view;
      EditText teachExperienceView = ViewBindings.findChildViewById(rootView, id);
      if (teachExperienceView == null) {
        break missingId;
      }

      id = R.id.teach_subject_layout;
      FrameLayout teachSubjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (teachSubjectLayout == null) {
        break missingId;
      }

      id = R.id.teach_subject_view;
      TextView teachSubjectView = ViewBindings.findChildViewById(rootView, id);
      if (teachSubjectView == null) {
        break missingId;
      }

      return new LayoutTeacherStudentIdentityCompleteBinding(rootView, mMineSchoolL, mMineSchoolV,
          studyStageLayout, studyStageView, teachExperienceLayout, teachExperienceView,
          teachSubjectLayout, teachSubjectView);
    }
    // Reached only through a break; id then holds the last id tried, which is the one that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
