/*
 * Gives typed access to the teacher identity choice layout, whose root is a RadioGroup holding two
 * radio buttons, a confirm button and a return image view. Both inflate methods end in bind, which
 * finds all four children by ID and only then builds the binding. Because the root is the
 * RadioGroup itself, callers reach the group through getRoot rather than a separate field.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.teacher.R;

public final class ActivityChooseTeacherIdentityBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final RadioButton otherType;

  @NonNull
  public final ImageView returnView;

  @NonNull
  public final RadioButton teacherType;

  private ActivityChooseTeacherIdentityBinding(@NonNull RadioGroup rootView,
      @NonNull Button okButton, @NonNull RadioButton otherType, @NonNull ImageView returnView,
      @NonNull RadioButton teacherType) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.otherType = otherType;
    this.returnView = returnView;
    this.teacherType = teacherType;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseTeacherIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseTeacherIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the RadioGroup root itself, which bind needs to cast;
    // when attachToParent is true, parent must be non-null for the addView below.
    @NonNull View root = inflater.inflate(R.layout.activity_choose_teacher_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseTeacherIdentityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Checks run ok_button, other_type, return_view, teacher_type; with both radio buttons
      // missing, the message names other_type.
      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.other_type;
      RadioButton otherType = ViewBindings.findChildViewById(rootView, id);
      if (otherType == null) {
        break missingId;
      }

      id = R.id.return_view;
      ImageView returnView = ViewBindings.findChildViewById(rootView, id);
      if (returnView == null) {
        break missingId;
      }

      id = R.id.teacher_type;
      RadioButton teacherType = ViewBindings.findChildViewById(rootView, id);
      if (teacherType == null) {
        break missingId;
      }

      // Fails with ClassCastException if the bound tree's root is not a RadioGroup, even though
      // all four children were found.
      return new ActivityChooseTeacherIdentityBinding((RadioGroup) rootView, okButton, otherType,
          returnView, teacherType);
    }
    // id still holds the lookup that failed when control arrives here, since every exit from the
    // block other than the return is a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
