/*
 * Binds a dialog layout, rooted in a ConstraintLayout, to cancel and OK text views, three
 * RecyclerViews and a title text. Instances come only from bind, reached directly or through the
 * inflate overloads, and bind returns one only after all six ids have been found under the root.
 * On the first null lookup the labeled block is left, the saved id is resolved to a resource name,
 * and a NullPointerException carrying it is thrown.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.teacher.R;

public final class DialogCanTeachSubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  /**
   * Like the other views, this is a public final field: callers may change the view's state but
   * never replace the reference.
   */
  @NonNull
  public final RecyclerView choosedRecyclerview;

  @NonNull
  public final RecyclerView gradeRecyclerview;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final RecyclerView subjectRecyclerview;

  @NonNull
  public final TextView titleTextview;

  private DialogCanTeachSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull RecyclerView choosedRecyclerview,
      @NonNull RecyclerView gradeRecyclerview, @NonNull TextView okButton,
      @NonNull RecyclerView subjectRecyclerview, @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.choosedRecyclerview = choosedRecyclerview;
    this.gradeRecyclerview = gradeRecyclerview;
    this.okButton = okButton;
    this.subjectRecyclerview = subjectRecyclerview;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCanTeachSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no container, so nothing is attached
    // and the root gets no parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCanTeachSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_can_teach_subject, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null one throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCanTeachSubjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.choosed_recyclerview;
      RecyclerView choosedRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (choosedRecyclerview == null) {
        break missingId;
      }

      // Example: cancel_button and choosed_recyclerview are found and grade_recyclerview is
      // missing, so id is R.id.grade_recyclerview at the break and ok_button onward are not looked
      // up.
      id = R.id.grade_recyclerview;
      RecyclerView gradeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (gradeRecyclerview == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.subject_recyclerview;
      RecyclerView subjectRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (subjectRecyclerview == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      return new DialogCanTeachSubjectBinding((ConstraintLayout) rootView, cancelButton,
          choosedRecyclerview, gradeRecyclerview, okButton, subjectRecyclerview, titleTextview);
    }
    // id is always set before the break that leads here, so it names the lookup that failed, not
    // the last declared view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
