/*
 * Binds the layout viewstub_org_simple_introduce_not_auth_view, whose only required child is the
 * TextView to_auth_view under a LinearLayout root. inflate builds the tree and hands its root to
 * bind, which either wraps both views or throws a NullPointerException naming to_auth_view.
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

import com.alberia.teacher.R;

public final class ViewstubOrgSimpleIntroduceNotAuthViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toAuthView;

  /**
   * Private, so only bind creates instances, and only after to_auth_view has been found.
   */
  private ViewstubOrgSimpleIntroduceNotAuthViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView toAuthView) {
    this.rootView = rootView;
    this.toAuthView = toAuthView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewstubOrgSimpleIntroduceNotAuthViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewstubOrgSimpleIntroduceNotAuthViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the return value is the inflated root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.viewstub_org_simple_introduce_not_auth_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewstubOrgSimpleIntroduceNotAuthViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // With a single lookup, the only id the error path can report is R.id.to_auth_view.
    missingId: {
      id = R.id.to_auth_view;
      TextView toAuthView = ViewBindings.findChildViewById(rootView, id);
      if (toAuthView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ViewstubOrgSimpleIntroduceNotAuthViewBinding((LinearLayout) rootView, toAuthView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
