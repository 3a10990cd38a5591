/*
 * Binds the activity_job_wanted_intention layout. inflate creates the view tree and calls bind,
 * which looks up the add button, list container, status and time rows, refresh wrapper and title
 * by id and hands them to the private constructor. Any absent id stops binding with a
 * NullPointerException that carries the id's resource name.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.custom.refresh.SwipeRefresh;
import com.alberia.common.view.LeftRightTipTextView;
import com.alberia.common.view.NormalTitleView;
import com.alberia.teacher.R;

public final class ActivityJobWantedIntentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LeftRightTipTextView statusView;

  /**
   * SwipeRefresh comes from the common refresh package; the field keeps the id swiperefreshlayout
   * unchanged because the id has no underscores.
   */
  @NonNull
  public final SwipeRefresh swiperefreshlayout;

  @NonNull
  public final LeftRightTipTextView timeView;

  @NonNull
  public final NormalTitleView titleView;

  private ActivityJobWantedIntentionBinding(@NonNull LinearLayout rootView,
      @NonNull Button addButton, @NonNull LinearLayout listLayout,
      @NonNull LeftRightTipTextView statusView, @NonNull SwipeRefresh swiperefreshlayout,
      @NonNull LeftRightTipTextView timeView, @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.listLayout = listLayout;
    this.statusView = statusView;
    this.swiperefreshlayout = swiperefreshlayout;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJobWantedIntentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityJobWantedIntentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; it is added to parent
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_job_wanted_intention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJobWantedIntentionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block: a null lookup breaks to the error code below with id still set to the
    // missing view's id. For example, if add_button and list_layout are found but status_view is
    // absent, the message names status_view.
    missingId: {
      id = R.id.add_button;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.list_layout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.status_view;
      LeftRightTipTextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefresh swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.time_view;
      LeftRightTipTextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all lookups succeed, and the root must be a LinearLayout for this cast.
      return new ActivityJobWantedIntentionBinding((LinearLayout) rootView, addButton, listLayout,
          statusView, swiperefreshlayout, timeView, titleView);
    }
    // Resource name of the first missing id, used to make the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
