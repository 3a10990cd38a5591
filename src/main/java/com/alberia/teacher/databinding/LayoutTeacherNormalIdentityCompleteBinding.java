/*
 * Binds eight views of a form section: two EditText fields and three FrameLayout/TextView pairs.
 * Like the other sections that are inflated into a parent, it has no root of its own: inflate adds
 * the layout's views to the caller's parent and binds that parent. bind checks the ids one by one
 * in declaration order and builds the holder only when all eight are present; otherwise it throws
 * naming the first id it could not find.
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

public final class LayoutTeacherNormalIdentityCompleteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout canTeachSubjectLayout;

  @NonNull
  public final TextView canTeachSubjectView;

  @NonNull
  public final EditText teachAgeView;

  @NonNull
  public final FrameLayout teachAreaLayout;

  @NonNull
  public final TextView teachAreaView;

  @NonNull
  public final EditText teachSchoolView;

  @NonNull
  public final FrameLayout teacherTitleLayout;

  @NonNull
  public final TextView teacherTitleView;

  private LayoutTeacherNormalIdentityCompleteBinding(@NonNull View rootView,
      @NonNull FrameLayout canTeachSubjectLayout, @NonNull TextView canTeachSubjectView,
      @NonNull EditText teachAgeView, @NonNull FrameLayout teachAreaLayout,
      @NonNull TextView teachAreaView, @NonNull EditText teachSchoolView,
      @NonNull FrameLayout teacherTitleLayout, @NonNull TextView teacherTitleView) {
    this.rootView = rootView;
    this.canTeachSubjectLayout = canTeachSubjectLayout;
    this.canTeachSubjectView = canTeachSubjectView;
    this.teachAgeView = teachAgeView;
    this.teachAreaLayout = teachAreaLayout;
    this.teachAreaView = teachAreaView;
    this.teachSchoolView = teachSchoolView;
    this.teacherTitleLayout = teacherTitleLayout;
    this.teacherTitleView = teacherTitleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeacherNormalIdentityCompleteBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected at once, since the layout's views need an existing container to be
    // added to and bind needs that container as its root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag adds the views to parent; bind(parent) then
    // searches the whole parent, so earlier children that reuse one of these ids may be matched
    // first.
    inflater.inflate(R.layout.layout_teacher_normal_identity_complete, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTeacherNormalIdentityCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in a fixed order and the first null ends the block; for example, if only
    // teacher_title_view is missing, seven lookups succeed, the eighth breaks out with id equal to
    // R.id.teacher_title_view, and that name appears in the exception.
    missingId: {
      id = R.id.can_teach_subject_layout;
      FrameLayout canTeachSubjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (canTeachSubjectLayout == null) {
        break missingId;
      }

      id = R.id.can_teach_subject_view;
      TextView canTeachSubjectView = ViewBindings.findChildViewById(rootView, id);
      if (canTeachSubjectView == null) {
        break missingId;
      }

      id = R.id.teach_age_view;
      EditText teachAgeView = ViewBindings.findChildViewById(rootView, id);
      if (teachAgeView == null) {
        break missingId;
      }

      id = R.id.teach_area_layout;
      FrameLayout teachAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (teachAreaLayout == null) {
        break missingId;
      }

      id = R.id.teach_area_view;
      TextView teachAreaView = ViewBindings.findChildViewById(rootView, id);
      if (teachAreaView == null) {
        break missingId;
      }

      id = R.id.teach_school_view;
      EditText teachSchoolView = ViewBindings.findChildViewById(rootView, id);
      if (teachSchoolView == null) {
        break missingId;
      }

      id = R.id.teacher_title_layout;
      FrameLayout teacherTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherTitleLayout == null) {
        break missingId;
      }

      id = R.id.teacher_title_view;
      TextView teacherTitleView = ViewBindings.findChildViewById(rootView, id);
      if (teacherTitleView == null) {
        break missingId;
      }

      // All eight lookups succeeded here; the holder keeps the view passed to bind as its root,
      // which after inflate is the caller's parent.
      return new LayoutTeacherNormalIdentityCompleteBinding(rootView, canTeachSubjectLayout,
          canTeachSubjectView, teachAgeView, teachAreaLayout, teachAreaView, teachSchoolView,
          teacherTitleLayout, teacherTitleView);
    }
    // The resource name, rather than the raw integer id, makes the failing view readable in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
