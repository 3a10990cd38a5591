/*
 * Gives typed access to the views of the dialog_recruit_filter layout: a ConstraintLayout root
 * holding ok and reset buttons and a RecyclerView. inflate builds the tree and delegates to bind,
 * which checks ok_button, recyclerview and reset_button in that order and builds the instance only
 * when all three are found.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.teacher.R;

public final class DialogRecruitFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button okButton;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Button resetButton;

  /**
   * Private, so every instance comes through bind with all three views already found and non-null.
   */
  private DialogRecruitFilterBinding(@NonNull ConstraintLayout rootView, @NonNull Button okButton,
      @NonNull RecyclerView recyclerview, @NonNull Button resetButton) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.recyclerview = recyclerview;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecruitFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecruitFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_recruit_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecruitFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if only reset_button is missing, both earlier lookups succeed, the third sets id to
    // R.id.reset_button before breaking, and the thrown message names that id.
    missingId: {
      id = R.id.ok_button;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.reset_button;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      return new DialogRecruitFilterBinding((ConstraintLayout) rootView, okButton, recyclerview,
          resetButton);
    }
    // Reached only through a break, so id always holds the id of the failed lookup;
    // getResourceName expands it to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
