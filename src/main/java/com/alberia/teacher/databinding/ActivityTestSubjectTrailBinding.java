/*
 * Binds the activity_test_subject_trail layout, holding four problem text views, a tip text view,
 * a title view and an upload Button under a LinearLayout root. Each inflate overload inflates the
 * layout and hands its root to bind. Bind resolves the seven ids one by one and constructs the
 * binding only when every one is found; otherwise it throws with the name of the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.teacher.R;

public final class ActivityTestSubjectTrailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView problemView1;

  @NonNull
  public final TextView problemView2;

  @NonNull
  public final TextView problemView3;

  @NonNull
  public final TextView problemView4;

  @NonNull
  public final TextView tipview1;

  @NonNull
  public final NormalTitleView titleView;

  @NonNull
  public final Button uploadVideoButton;

  private ActivityTestSubjectTrailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView problemView1, @NonNull TextView problemView2,
      @NonNull TextView problemView3, @NonNull TextView problemView4, @NonNull TextView tipview1,
      @NonNull NormalTitleView titleView, @NonNull Button uploadVideoButton) {
    this.rootView = rootView;
    this.problemView1 = problemView1;
    this.problemView2 = problemView2;
    this.problemView3 = problemView3;
    this.problemView4 = problemView4;
    this.tipview1 = tipview1;
    this.titleView = titleView;
    this.uploadVideoButton = uploadVideoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestSubjectTrailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestSubjectTrailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that root is the layout's top view. Attaching afterwards
    // with addView keeps that, but requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_test_subject_trail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestSubjectTrailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block replaces nested ifs: any failed lookup jumps past the constructor call to
    // the throw below, with id still holding the failed id. With problem_view1 through
    // problem_view3 present and problem_view4 absent, the message names problem_view4.
    missingId: {
      id = R.id.problem_view1;
      // The lookup's result is typed by the assignment, so a view with this id but of another
      // class fails here with ClassCastException, not with the missing-view error.
      TextView problemView1 = ViewBindings.findChildViewById(rootView, id);
      if (problemView1 == null) {
        break missingId;
      }

      id = R.id.problem_view2;
      TextView problemView2 = ViewBindings.findChildViewById(rootView, id);
      if (problemView2 == null) {
        break missingId;
      }

      id = R.id.problem_view3;
      TextView problemView3 = ViewBindings.findChildViewById(rootView, id);
      if (problemView3 == null) {
        break missingId;
      }

      id = R.id.problem_view4;
      TextView problemView4 = ViewBindings.findChildViewById(rootView, id);
      if (problemView4 == null) {
        break missingId;
      }

      id = R.id.tipview_1;
      TextView tipview1 = ViewBindings.findChildViewById(rootView, id);
      if (tipview1 == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.upload_video_button;
      Button uploadVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (uploadVideoButton == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout; a view of another class
      // would fail the cast even after all children were found.
      return new ActivityTestSubjectTrailBinding((LinearLayout) rootView, problemView1, problemView2,
          problemView3, problemView4, tipview1, titleView, uploadVideoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
