/*
 * Binds the activity_personal_resume_add layout, a LinearLayout holding two TextViews, an EditText
 * and a title view, to typed fields. Both inflate overloads inflate the layout and call bind. bind
 * finds each child in order and throws a NullPointerException naming the first missing ID.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.teacher.R;

public final class ActivityPersonalResumeAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addView;

  /**
   * An EditText, unlike the two TextView fields. If the child with this ID is of an unrelated
   * type, the assignment in bind fails with a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final EditText resumeEdittext;

  @NonNull
  public final NormalTitleView titleView;

  @NonNull
  public final TextView uploadView;

  private ActivityPersonalResumeAddBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addView, @NonNull EditText resumeEdittext,
      @NonNull NormalTitleView titleView, @NonNull TextView uploadView) {
    this.rootView = rootView;
    this.addView = addView;
    this.resumeEdittext = resumeEdittext;
    this.titleView = titleView;
    this.uploadView = uploadView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalResumeAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalResumeAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params, while attachToRoot false keeps root as the inflated
    // layout. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_personal_resume_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalResumeAddBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported. For example, if both add_view and
    // upload_view are absent, only add_view appears in the message.
    missingId: {
      id = R.id.add_view;
      TextView addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.resume_edittext;
      EditText resumeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (resumeEdittext == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.upload_view;
      TextView uploadView = ViewBindings.findChildViewById(rootView, id);
      if (uploadView == null) {
        break missingId;
      }

      return new ActivityPersonalResumeAddBinding((LinearLayout) rootView, addView, resumeEdittext,
          titleView, uploadView);
    }
    // Only reached by breaking out of the block above, so id is never left unassigned here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
