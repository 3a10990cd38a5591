/*
 * Wraps only the LinearLayout root of the knowledge result layout, with no child fields. inflate
 * builds the layout and calls bind, which checks for null and casts the root.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alberia.teacher.R;

/**
 * Holds only the LinearLayout root of activity_ability_test_knowledge_result; no child views are
 * looked up.
 */
public final class ActivityAbilityTestKnowledgeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityAbilityTestKnowledgeResultBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbilityTestKnowledgeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbilityTestKnowledgeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ability_test_knowledge_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbilityTestKnowledgeResultBinding bind(@NonNull View rootView) {
    // The NonNull annotation does not stop Java callers from passing null, so the check is made
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so any LinearLayout root binds. Any other root type fails the
    // cast.
    return new ActivityAbilityTestKnowledgeResultBinding((LinearLayout) rootView);
  }
}
