/*
 * Binds the activity_lesson_order_item_details layout by inflating it, finding its bottom button,
 * MyCustomRecyclerView and NormalTitleView by id, and holding them in final fields beside the
 * LinearLayout root. Both inflate overloads end in bind, which either returns a holder with every
 * view present or throws, so callers never see a null field.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.lib_alberia.customview.MyCustomRecyclerView;
import com.alberia.teacher.R;

public final class ActivityLessonOrderItemDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as the layout's
   * LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomButton;

  @NonNull
  public final MyCustomRecyclerView recyclerview;

  @NonNull
  public final NormalTitleView titleView;

  private ActivityLessonOrderItemDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomButton, @NonNull MyCustomRecyclerView recyclerview,
      @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.recyclerview = recyclerview;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonOrderItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * root itself when attachToParent is set; a true flag therefore needs a non-null parent, since
   * addView is called on it.
   */
  @NonNull
  public static ActivityLessonOrderItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lesson_order_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonOrderItemDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomButton;
      TextView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      MyCustomRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here rather than later.
      return new ActivityLessonOrderItemDetailsBinding((LinearLayout) rootView, bottomButton,
          recyclerview, titleView);
    }
    // getResourceName turns the last id tried into its full resource name, so with only the list
    // absent the message ends in something like <package>:id/recyclerview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
