/*
 * Binds three views of a form section: one EditText and one FrameLayout/TextView pair. inflate
 * adds the layout's views to a required parent and passes that parent to bind, so getRoot returns
 * the caller's container. bind resolves the three ids in order and throws naming the first one
 * missing.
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

public final class LayoutTeacherTuixiulaoshiIdentityCompleteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText teachAgeView;

  @NonNull
  public final FrameLayout teachSubjectLayout;

  @NonNull
  public final TextView teachSubjectView;

  private LayoutTeacherTuixiulaoshiIdentityCompleteBinding(@NonNull View rootView,
      @NonNull EditText teachAgeView, @NonNull FrameLayout teachSubjectLayout,
      @NonNull TextView teachSubjectView) {
    this.rootView = rootView;
    this.teachAgeView = teachAgeView;
    this.teachSubjectLayout = teachSubjectLayout;
    this.teachSubjectView = teachSubjectView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeacherTuixiulaoshiIdentityCompleteBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is refused here, since the layout has no root of its own and bind needs the
    // container to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_teacher_tuixiulaoshi_identity_complete, parent);
    // bind searches every child of parent, so a view already there with one of these ids can be
    // matched instead of the newly added one.
    return bind(parent);
  }

  @NonNull
  public static LayoutTeacherTuixiulaoshiIdentityCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With three lookups, a missing teach_subject_layout, for example, lets teach_age_view
    // succeed, then breaks with id equal to R.id.teach_subject_layout, which the exception below
    // reports.
    missingId: {
      id = R.id.teach_age_view;
      EditText teachAgeView = ViewBindings.findChildViewById(rootView, id);
      if (teachAgeView == null) {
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

      return new LayoutTeacherTuixiulaoshiIdentityCompleteBinding(rootView, teachAgeView,
          teachSubjectLayout, teachSubjectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
