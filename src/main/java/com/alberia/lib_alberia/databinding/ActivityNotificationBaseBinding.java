/*
 * Binds the activity_notification_base layout to typed view references. inflate builds the view
 * tree and passes its root to bind. bind looks up the recyclerview and title_view children by id,
 * and throws a NullPointerException naming the first id it cannot find. The root must be a
 * LinearLayout, because bind casts it.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.lib_alberia.R;
import com.alberia.lib_alberia.customview.MyCustomWithEmptyTipRecyclerView;

public final class ActivityNotificationBaseBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCustomWithEmptyTipRecyclerView recyclerview;

  @NonNull
  public final NormalTitleView titleView;

  private ActivityNotificationBaseBinding(@NonNull LinearLayout rootView,
      @NonNull MyCustomWithEmptyTipRecyclerView recyclerview, @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout params from a parent and is not attached.
   */
  @NonNull
  public static ActivityNotificationBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent only lends its layout params, so the returned
    // view is the layout root and not the parent. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_notification_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that came back null. If
    // both views are missing, only recyclerview is reported, because it is checked first.
    missingId: {
      id = R.id.recyclerview;
      MyCustomWithEmptyTipRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityNotificationBaseBinding((LinearLayout) rootView, recyclerview, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
