/*
 * Binds the notification type chooser layout, whose root view is itself the RadioGroup, so no
 * child lookup is needed. inflate builds the tree and passes its root to bind, which wraps it;
 * rootView and radiogroup end up as the same object.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alberia.lib_alberia.R;

public final class ChooseNotificationTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioGroup radiogroup;

  private ChooseNotificationTypeLayoutBinding(@NonNull RadioGroup rootView,
      @NonNull RadioGroup radiogroup) {
    this.rootView = rootView;
    this.radiogroup = radiogroup;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseNotificationTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseNotificationTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind gets the RadioGroup root itself. Attachment, if asked,
    // happens on the next lines, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.choose_notification_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseNotificationTypeLayoutBinding bind(@NonNull View rootView) {
    // This is the only check, since no children are searched; a root that is not a RadioGroup
    // fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RadioGroup radiogroup = (RadioGroup) rootView;

    return new ChooseNotificationTypeLayoutBinding((RadioGroup) rootView, radiogroup);
  }
}
