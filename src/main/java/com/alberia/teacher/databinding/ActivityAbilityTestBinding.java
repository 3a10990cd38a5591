/*
 * Holds the three start views of the ability test screen under a LinearLayout root. inflate
 * creates the layout and hands it to bind, which looks up the interview, knowledge and trial views
 * in that order and fails on the first one missing. Callers reach the views through the public
 * final fields.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.teacher.R;

/**
 * Binding for activity_ability_test: a LinearLayout root with the three start views of the
 * knowledge, interview and trial exams.
 */
public final class ActivityAbilityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView startInterviewExamView;

  @NonNull
  public final TextView startKnowledgeExamView;

  @NonNull
  public final TextView startTrialExamView;

  private ActivityAbilityTestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView startInterviewExamView, @NonNull TextView startKnowledgeExamView,
      @NonNull TextView startTrialExamView) {
    this.rootView = rootView;
    this.startInterviewExamView = startInterviewExamView;
    this.startKnowledgeExamView = startKnowledgeExamView;
    this.startTrialExamView = startTrialExamView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbilityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbilityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; attachment happens only in the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ability_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbilityTestBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, leaving in id the last id tried. For example, a
    // missing trial view leaves id set to R.id.start_trial_exam_view.
    missingId: {
      id = R.id.start_interview_exam_view;
      TextView startInterviewExamView = ViewBindings.findChildViewById(rootView, id);
      if (startInterviewExamView == null) {
        break missingId;
      }

      id = R.id.start_knowledge_exam_view;
      TextView startKnowledgeExamView = ViewBindings.findChildViewById(rootView, id);
      if (startKnowledgeExamView == null) {
        break missingId;
      }

      id = R.id.start_trial_exam_view;
      TextView startTrialExamView = ViewBindings.findChildViewById(rootView, id);
      if (startTrialExamView == null) {
        break missingId;
      }

      // All three views were found. The cast assumes the layout's root is a LinearLayout.
      return new ActivityAbilityTestBinding((LinearLayout) rootView, startInterviewExamView,
          startKnowledgeExamView, startTrialExamView);
    }
    // Turns the id into its full resource name, so the exception names the view that the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
