/*
 * Binds the resume-manager layout, rooted in a ConstraintLayout, to an add button, a content
 * container, an empty-state tip, a count text, a second tip and a title view. The short inflate
 * passes a null parent and no attach to the full overload, which inflates, optionally attaches,
 * and calls bind. bind resolves the six ids in declaration order. If one is absent, it stops there
 * and throws naming that id, so later views are never looked up.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.teacher.R;

public final class ActivityUserResumeManagerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a ConstraintLayout rather than a
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView emptyTipTextview;

  @NonNull
  public final TextView resumeNumView;

  @NonNull
  public final TextView tipTextview1;

  @NonNull
  public final NormalTitleView titleView;

  private ActivityUserResumeManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addView, @NonNull LinearLayout contentLayout,
      @NonNull TextView emptyTipTextview, @NonNull TextView resumeNumView,
      @NonNull TextView tipTextview1, @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.addView = addView;
    this.contentLayout = contentLayout;
    this.emptyTipTextview = emptyTipTextview;
    this.resumeNumView = resumeNumView;
    this.tipTextview1 = tipTextview1;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserResumeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserResumeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the root is added to parent at most once, by the check
    // below; passing parent still gives the root matching layout parameters.
    View root = inflater.inflate(R.layout.activity_user_resume_manager, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserResumeManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.add_view;
      Button addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Example: with add_view and content_layout present and this view absent, id is
      // R.id.empty_tip_textview at the break, so the exception reports that name and
      // resume_num_view is never searched.
      id = R.id.empty_tip_textview;
      TextView emptyTipTextview = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipTextview == null) {
        break missingId;
      }

      id = R.id.resume_num_view;
      TextView resumeNumView = ViewBindings.findChildViewById(rootView, id);
      if (resumeNumView == null) {
        break missingId;
      }

      id = R.id.tip_textview1;
      TextView tipTextview1 = ViewBindings.findChildViewById(rootView, id);
      if (tipTextview1 == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast only now, so a root that is not a ConstraintLayout raises
      // ClassCastException only once every child has been found.
      return new ActivityUserResumeManagerBinding((ConstraintLayout) rootView, addView,
          contentLayout, emptyTipTextview, resumeNumView, tipTextview1, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
