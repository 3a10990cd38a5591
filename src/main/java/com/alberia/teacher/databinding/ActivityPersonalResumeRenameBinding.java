/*
 * Binds the activity_personal_resume_rename layout, whose root is a LinearLayoutCompat, to typed
 * fields for an input view, a tip TextView and a title view. Both inflate overloads inflate the
 * layout and call bind. bind checks the three children in order and builds the binding only when
 * all are present.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.CustomRightTipEditTextView;
import com.alberia.common.view.NormalTitleView;
import com.alberia.teacher.R;

public final class ActivityPersonalResumeRenameBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, so bind's cast requires the root passed to it to be of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CustomRightTipEditTextView edittextView;

  @NonNull
  public final TextView mInputTip;

  @NonNull
  public final NormalTitleView titleView;

  private ActivityPersonalResumeRenameBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CustomRightTipEditTextView edittextView, @NonNull TextView mInputTip,
      @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.edittextView = edittextView;
    this.mInputTip = mInputTip;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalResumeRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalResumeRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout itself and not the parent. Attaching
    // happens separately, and only when it is requested.
    View root = inflater.inflate(R.layout.activity_personal_resume_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalResumeRenameBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any null lookup jump straight to the error path, with id still
    // holding that lookup's ID.
    missingId: {
      id = R.id.edittext_view;
      CustomRightTipEditTextView edittextView = ViewBindings.findChildViewById(rootView, id);
      if (edittextView == null) {
        break missingId;
      }

      id = R.id.mInputTip;
      TextView mInputTip = ViewBindings.findChildViewById(rootView, id);
      if (mInputTip == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null views.
      return new ActivityPersonalResumeRenameBinding((LinearLayoutCompat) rootView, edittextView,
          mInputTip, titleView);
    }
    // Converts the numeric ID to its resource name, such as one ending in mInputTip when that
    // TextView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
