/*
 * Binds the item_abilitytest_knowledge_result_question_status layout, a ConstraintLayout root with
 * one ImageView and one TextView. inflate loads it and delegates to bind, which looks up both
 * children and builds the binding only when both exist.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.teacher.R;

public final class ItemAbilitytestKnowledgeResultQuestionStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, so callers can use its layout-specific API without
   * a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final TextView textview;

  private ItemAbilitytestKnowledgeResultQuestionStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageview, @NonNull TextView textview) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.textview = textview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbilitytestKnowledgeResultQuestionStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbilitytestKnowledgeResultQuestionStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only; the view joins it only through the
    // addView below.
    View root = inflater.inflate(R.layout.item_abilitytest_knowledge_result_question_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAbilitytestKnowledgeResultQuestionStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported.
    int id;
    // The image is checked first, so if both children are absent the error names imageview.
    missingId: {
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemAbilitytestKnowledgeResultQuestionStatusBinding((ConstraintLayout) rootView,
          imageview, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, so the log shows exactly which id the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
