/*
 * Binds the dialog_interview_await_evaluate_layout layout, whose only bound view is its
 * RoundLinearLayout root. Here contentLayout and the root are the same object, so bind does no
 * child lookups. It only rejects a null root and casts it.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alberia.common.view.RoundLinearLayout;
import com.alberia.lib_alberia.R;

public final class DialogInterviewAwaitEvaluateLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final RoundLinearLayout contentLayout;

  private DialogInterviewAwaitEvaluateLayoutBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInterviewAwaitEvaluateLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInterviewAwaitEvaluateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, the root is attached only by the explicit addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_interview_await_evaluate_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInterviewAwaitEvaluateLayoutBinding bind(@NonNull View rootView) {
    // There is no child lookup that would fail first, so a null root is rejected here with a
    // NullPointerException whose message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentLayout is the root itself, not a child. Both fields end up referring to one view, and
    // the cast throws ClassCastException if the root is not a RoundLinearLayout.
    RoundLinearLayout contentLayout = (RoundLinearLayout) rootView;

    return new DialogInterviewAwaitEvaluateLayoutBinding((RoundLinearLayout) rootView, contentLayout
    );
  }
}
