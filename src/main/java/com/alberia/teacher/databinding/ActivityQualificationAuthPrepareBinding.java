/*
 * Binds the activity_qualification_auth_prepare layout: a LinearLayout root with a CheckBox, a
 * Button and a NormalTitleView, all required. The inflate overloads build the tree and pass its
 * root to bind, which looks the three children up in id-name order and throws, naming the first
 * one that is absent.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.teacher.R;

public final class ActivityQualificationAuthPrepareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final Button okView;

  @NonNull
  public final NormalTitleView titleView;

  /**
   * Private; only bind calls it, once all three views are found.
   */
  private ActivityQualificationAuthPrepareBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkbox, @NonNull Button okView, @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.okView = okView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQualificationAuthPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQualificationAuthPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_qualification_auth_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQualificationAuthPrepareBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps to the throw with id still holding the failed lookup; if checkbox and ok_view
    // are both missing, checkbox is reported.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ok_view;
      Button okView = ViewBindings.findChildViewById(rootView, id);
      if (okView == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityQualificationAuthPrepareBinding((LinearLayout) rootView, checkbox, okView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
