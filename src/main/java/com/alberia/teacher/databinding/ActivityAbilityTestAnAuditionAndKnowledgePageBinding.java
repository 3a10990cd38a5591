/*
 * Holds typed references to the views of the ability test page layout. inflate builds the layout
 * and passes its root to bind, which looks up each required child by id and throws, naming the
 * first one missing. Because the constructor is private, instances come only from inflate or bind,
 * and each field is set once there.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.teacher.R;
import com.alberia.teacher.personal.customview.CircleCountDownTimeView;
import com.alberia.teacher.personal.customview.abilitytest.AbilityTestPageLayout;

/**
 * Binding for activity_ability_test_an_audition_and_knowledge_page, shared by the audition and
 * the knowledge test: close view, countdown, page layout and the previous / next buttons.
 */
public final class ActivityAbilityTestAnAuditionAndKnowledgePageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the LinearLayout that bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final CircleCountDownTimeView countDownView;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final AbilityTestPageLayout pageLayout;

  @NonNull
  public final TextView previousButton;

  private ActivityAbilityTestAnAuditionAndKnowledgePageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeView, @NonNull CircleCountDownTimeView countDownView,
      @NonNull TextView nextButton, @NonNull AbilityTestPageLayout pageLayout,
      @NonNull TextView previousButton) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.countDownView = countDownView;
    this.nextButton = nextButton;
    this.pageLayout = pageLayout;
    this.previousButton = previousButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbilityTestAnAuditionAndKnowledgePageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbilityTestAnAuditionAndKnowledgePageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent supplies layout params but the view is
    // added by hand below. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_ability_test_an_audition_and_knowledge_page,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbilityTestAnAuditionAndKnowledgePageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the missing view's
    // id, which the code after the block turns into a resource name.
    missingId: {
      id = R.id.close_view;
      // findChildViewById searches below the root, not the root itself. For example, if
      // count_down_view is absent, the lookup stops there with id set to R.id.count_down_view and
      // the later views are never searched.
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.count_down_view;
      CircleCountDownTimeView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.next_button;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.page_layout;
      AbilityTestPageLayout pageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageLayout == null) {
        break missingId;
      }

      id = R.id.previous_button;
      TextView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityAbilityTestAnAuditionAndKnowledgePageBinding((LinearLayout) rootView,
          closeView, countDownView, nextButton, pageLayout, previousButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying its full resource name rather
    // than the bare integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
