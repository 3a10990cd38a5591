/*
 * Binds the recruit organisation report layout: two text views, a RecyclerView and a title bar
 * under a LinearLayout root. inflate builds the tree from the layout resource and delegates to
 * bind, which resolves the 4 ids in order and creates the binding only when all are present. The
 * first missing id is reported by name in a NullPointerException.
 */
package com.alberia.teacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alberia.common.view.NormalTitleView;
import com.alberia.teacher.R;

@SuppressWarnings("all")
public final class ActivityRecruitOrgReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView describeView;

  @NonNull
  public final TextView reasonView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final NormalTitleView titleView;

  /**
   * Private so that instances come only from bind with references already checked for null.
   */
  private ActivityRecruitOrgReportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView describeView, @NonNull TextView reasonView,
      @NonNull RecyclerView recyclerview, @NonNull NormalTitleView titleView) {
    this.rootView = rootView;
    this.describeView = describeView;
    this.reasonView = reasonView;
    this.recyclerview = recyclerview;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecruitOrgReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecruitOrgReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attachment happens through addView
    // when requested.
    View root = inflater.inflate(R.layout.activity_recruit_org_report, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout holding all 4 ids; a root of another type throws
   * ClassCastException at construction.
   */
  @NonNull
  public static ActivityRecruitOrgReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.describe_view;
      TextView describeView = ViewBindings.findChildViewById(rootView, id);
      if (describeView == null) {
        break missingId;
      }

      id = R.id.reason_view;
      TextView reasonView = ViewBindings.findChildViewById(rootView, id);
      if (reasonView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_view;
      NormalTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all 4 lookups returned non-null views.
      return new ActivityRecruitOrgReportBinding((LinearLayout) rootView, describeView, reasonView,
          recyclerview, titleView);
    }
    // id holds the id whose lookup failed, rendered by getResourceName as package:type/entry in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
