/*
 * Binds the views of layout_ability_test_audition, a layout that is inflated straight into a
 * required parent and has no root view of its own, so the parent itself serves as the root.
 * inflate adds the layout's children to the parent and then binds the parent. bind looks up the
 * answer field, the question text and two tip texts.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.teacher.R;

public final class LayoutAbilityTestAuditionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText answerView;

  @NonNull
  public final TextView questionView;

  @NonNull
  public final TextView tipview1;

  @NonNull
  public final TextView tipview2;

  private LayoutAbilityTestAuditionBinding(@NonNull View rootView, @NonNull EditText answerView,
      @NonNull TextView questionView, @NonNull TextView tipview1, @NonNull TextView tipview2) {
    this.rootView = rootView;
    this.answerView = answerView;
    this.questionView = questionView;
    this.tipview1 = tipview1;
    this.tipview2 = tipview2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAbilityTestAuditionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked even though the parameter is marked NonNull, so a null parent fails here with the
    // message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_ability_test_audition, parent);
    // The parent, not a single inflated view, is bound, so getRoot returns the caller's ViewGroup
    // and no cast is needed.
    return bind(parent);
  }

  @NonNull
  public static LayoutAbilityTestAuditionBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the exception below names whichever of the four views was
    // not found first.
    int id;
    missingId: {
      id = R.id.answer_view;
      EditText answerView = ViewBindings.findChildViewById(rootView, id);
      if (answerView == null) {
        break missingId;
      }

      id = R.id.question_view;
      TextView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.tipview_1;
      TextView tipview1 = ViewBindings.findChildViewById(rootView, id);
      if (tipview1 == null) {
        break missingId;
      }

      id = R.id.tipview_2;
      TextView tipview2 = ViewBindings.findChildViewById(rootView, id);
      if (tipview2 == null) {
        break missingId;
      }

      return new LayoutAbilityTestAuditionBinding(rootView, answerView, questionView, tipview1,
          tipview2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
