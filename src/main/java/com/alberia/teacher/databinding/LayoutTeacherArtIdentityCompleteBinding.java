/*
 * Binds six views of a form section, two EditText fields and two FrameLayout/TextView pairs, which
 * is inflated straight into a parent the caller supplies rather than under a root of its own.
 * inflate adds the layout's views to parent and then calls bind on that same parent, so getRoot
 * returns the parent, not a new view. bind resolves each id in a fixed order and either returns a
 * holder with all six views or throws.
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

public final class LayoutTeacherArtIdentityCompleteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText teachAgeView;

  @NonNull
  public final FrameLayout teachAreaLayout;

  @NonNull
  public final TextView teachAreaView;

  @NonNull
  public final EditText teachSchoolView;

  @NonNull
  public final FrameLayout teachSubjectLayout;

  @NonNull
  public final TextView teachSubjectView;

  private LayoutTeacherArtIdentityCompleteBinding(@NonNull View rootView,
      @NonNull EditText teachAgeView, @NonNull FrameLayout teachAreaLayout,
      @NonNull TextView teachAreaView, @NonNull EditText teachSchoolView,
      @NonNull FrameLayout teachSubjectLayout, @NonNull TextView teachSubjectView) {
    this.rootView = rootView;
    this.teachAgeView = teachAgeView;
    this.teachAreaLayout = teachAreaLayout;
    this.teachAreaView = teachAreaView;
    this.teachSchoolView = teachSchoolView;
    this.teachSubjectLayout = teachSubjectLayout;
    this.teachSubjectView = teachSubjectView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeacherArtIdentityCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout has no root of its own to return; a null parent
    // fails here with the message "parent" rather than deeper inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the new views to parent, and bind then searches all of
    // parent's children, so a view already in parent with one of these ids can be found ahead of
    // the new one.
    inflater.inflate(R.layout.layout_teacher_art_identity_complete, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTeacherArtIdentityCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so when a lookup returns null the break leaves id
    // naming that view; for example, if teach_area_view is absent, the first two lookups succeed,
    // the third breaks, and the exception names teach_area_view.
    missingId: {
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

      return new LayoutTeacherArtIdentityCompleteBinding(rootView, teachAgeView, teachAreaLayout,
          teachAreaView, teachSchoolView, teachSubjectLayout, teachSubjectView);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
