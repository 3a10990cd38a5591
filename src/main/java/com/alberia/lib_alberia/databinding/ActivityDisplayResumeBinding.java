/*
 * Binds the activity_display_resume layout: a LinearLayout root with X5TbsView, a RelativeLayout,
 * and a NormalTitleView as typed fields. inflate and bind follow the same path as the other
 * bindings, in which bind looks up each child by ID and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.alberia.lib_alberia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.lib_alberia.R;

public final class ActivityDisplayResumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout X5TbsView;

  @NonNull
  public final NormalTitleView titleView;

  private ActivityDisplayResumeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout X5TbsView, @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.X5TbsView = X5TbsView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDisplayResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the root then carries no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDisplayResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_display_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDisplayResumeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.X5TbsView;
      RelativeLayout X5TbsView = ViewBindings.findChildViewById(rootView, id);
      if (X5TbsView == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views; the cast requires the layout's
      // root to be a LinearLayout.
      return new ActivityDisplayResumeBinding((LinearLayout) rootView, X5TbsView, titleView);
    }
    // id still holds the ID whose lookup failed: X5TbsView's if that lookup failed first,
    // title_view's otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
